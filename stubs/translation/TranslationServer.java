// A stand-in for the translation service, NOT real translation. Over HTTPS on port 443 (key store
// from -Djavax.net.ssl.keyStore) it answers GET /get?q=...&langpair=Autodetect|xx with "[xx] " + q,
// status 400 for a target that is not two letters, and 403 once more characters than the quota
// (first argument, default 5000) were asked for. One request per connection.
import java.io.*;
import java.net.*;
import javax.net.ssl.SSLServerSocketFactory;
import static java.nio.charset.StandardCharsets.UTF_8;

public class TranslationServer {
   public static void main(String[] args) throws IOException {
      // used is never reset, so unlike a daily quota the limit lasts until the process restarts.
      int quota = args.length > 0 ? Integer.parseInt(args[0]) : 5000, used = 0;
      ServerSocket server = SSLServerSocketFactory.getDefault().createServerSocket(443);
      System.out.println("translation stand-in listening on 443, quota " + quota);
      while (true) {
         try (Socket s = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), UTF_8));
            String line = in.readLine(), q = "", to = "", text = "", details = "";
            for (String h = line; h != null && !h.isEmpty(); h = in.readLine());
            for (String p : line.split(" ")[1].replaceFirst(".*?\\?", "").split("&")) {
               if (p.startsWith("q=")) q = URLDecoder.decode(p.substring(2), UTF_8);
               // Only the text after '|' is read, so the source language never affects the reply.
               if (p.startsWith("langpair=")) to = p.substring(p.indexOf('|') + 1);
            }
            int status = 200;
            if (!to.matches("[A-Za-z]{2}")) {
               status = 400;
               details = "'" + to + "' IS NOT A VALID TWO-LETTER TARGET LANGUAGE";
            } else if (used + q.length() > quota) {
               status = 403;
               details = "DAILY LIMIT EXCEEDED (" + quota + " CHARACTERS)";
            } else {
               used += q.length();
               text = "[" + to + "] " + q;
            }
            byte[] body = ("{\"responseStatus\":" + status + ",\"responseDetails\":" + json(details)
                  + ",\"responseData\":{\"translatedText\":" + json(text) + "}}").getBytes(UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + " -\r\nContent-Type: application/json\r\nContent-Length: "
                  + body.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
            out.write(body);
            out.flush();
         } catch (Exception e) {
            System.err.println("translation stand-in: " + e);
         }
      }
   }

   static String json(String s) {
      StringBuilder b = new StringBuilder("\"");
      for (char c : s.toCharArray())
         b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : "" + c);
      return b.append('"').toString();
   }
}
