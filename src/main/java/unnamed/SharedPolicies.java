/*
 * Provides one shared SharingPolicy instance, built with kind 21, as the default.
 */
package unnamed;

public final class SharedPolicies {
   public static final SharingPolicy DEFAULT = new SharingPolicy((byte)21);
}
