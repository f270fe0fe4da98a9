package unnamed;

/**
 * Decides whether a keyed payload counts as handled.
 */
public interface MessageInterceptor {
   boolean accept(Object key, Object payload);
}
