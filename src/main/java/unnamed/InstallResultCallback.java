/*
 * A callback with two hooks: logCompressed, and reportResult with a code and an error object.
 */
package unnamed;

public interface InstallResultCallback {
   void logCompressed();

   void reportResult(int code, Object error);
}
