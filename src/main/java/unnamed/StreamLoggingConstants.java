package unnamed;

/** Constants for Wear stream logging. */
public final class StreamLoggingConstants {

  public static final int UNSET = 0;

  static {
    // Reading this field forces StreamLoggingPolicy to initialize when this class loads.
    SingletonProvider tag = StreamLoggingPolicy.loggerTag;
  }
}
