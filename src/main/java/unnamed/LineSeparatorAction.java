/*
 * Returns the system line.separator property from inside a PrivilegedAction.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class LineSeparatorAction implements PrivilegedAction {
   @Override
   public final Object run() {
      return System.getProperty("line.separator");
   }
}
