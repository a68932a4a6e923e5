package unnamed;

/**
 * Base class of keys. Equality is by identity.
 */
public class Key {
}
