package unnamed;

/**
 * Controls whether stream logging is enabled or disabled.
 */
public interface StreamLoggingPolicy {
    /**
     * Interface fields are implicitly static and final, so this is built once when the interface
     * initializes.
     */
    SingletonProvider loggerTag = new SingletonProvider(ComponentFactory3.COMPANION_SETTINGS, "StreamLoggingPolicy");

  /** @return if logging is currently enabled */
  boolean isEnabled();
}
