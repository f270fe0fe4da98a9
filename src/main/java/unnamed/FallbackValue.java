package unnamed;

/**
 * Wraps another value so that a SecurityException while reading yields the fallback. Other
 * exceptions still propagate.
 */
final class FallbackValue extends ValueHolder {

  private final ValueHolder delegate;

  private final Object fallbackValue;

  @Override
  public final Object getValue() {
      try {
          return this.delegate.getValue();
      } catch (SecurityException e) {
          return this.fallbackValue;
      }
  }

  public FallbackValue(ValueHolder inner, String key, Object fallbackValue2) {
      super(key, fallbackValue2);
      this.delegate = inner;
      this.fallbackValue = fallbackValue2;
  }

  /**
   * The system config value and the fallback share the same key and default.
   */
  static ValueHolder create(String key, String fallbackValue) {
      return new FallbackValue(new SystemConfigValue(key, fallbackValue), key, fallbackValue);
  }
}
