#!/bin/bash
# Starts the translation service stand-in (TranslationServer.java, not real translation) on port
# 443 (needs root) with a certificate made here for the service's host. With a command as arguments
# it runs that command with -Dtranslation.args=... appended (the test JVM then resolves the host to
# 127.0.0.1 and trusts the certificate), stops the server and exits with the command's status.
# With no arguments it runs the server in the foreground.
set -e
root=$(cd "$(dirname "$0")/../.." && pwd)
d=$root/target/translation host=api.mymemory.translated.net pw=changeit
rm -rf "$d" && mkdir -p "$d"
keytool -genkeypair -alias stand-in -keyalg RSA -dname CN=$host -ext SAN=dns:$host -validity 3650 \
   -keystore "$d/server.p12" -storepass $pw 2>/dev/null
keytool -exportcert -rfc -alias stand-in -keystore "$d/server.p12" -storepass $pw -file "$d/server.cer" 2>/dev/null
keytool -importcert -noprompt -alias stand-in -file "$d/server.cer" -keystore "$d/trust.p12" -storepass $pw 2>/dev/null
echo "127.0.0.1 $host" > "$d/hosts"
server=(java -Djavax.net.ssl.keyStore="$d/server.p12" -Djavax.net.ssl.keyStorePassword=$pw
   "$root/stubs/translation/TranslationServer.java")
[ $# -eq 0 ] && exec "${server[@]}"
"${server[@]}" > "$d/server.log" & pid=$!
trap 'kill $pid 2>/dev/null' EXIT
until grep -qs listening "$d/server.log"; do kill -0 $pid; sleep 0.2; done
set +e
"$@" "-Dtranslation.args=-Djdk.net.hosts.file=$d/hosts -Djavax.net.ssl.trustStore=$d/trust.p12 -Djavax.net.ssl.trustStorePassword=$pw"
