/*
 * Holds a fetched body and its cache expiry; an expiryTime of 0 means the body must not be cached.
 */
package unnamed;

public final class CachedResponse {
   public long expiryTime;
   public Object body;
}
