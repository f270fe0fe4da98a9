package unnamed;

/**
 * Thrown by the cache producers when an update is refused or fails.
 */
public final class CacheException extends Exception {
  public CacheException(String message) {
    super(message);
  }
}
