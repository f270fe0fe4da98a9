/*
 * Wraps another GservicesValue so that a read throwing SecurityException yields the fallback given
 * at construction instead of failing; create builds the inner value with the same key and default.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;

final class FallbackValue extends GservicesValue {

  private final GservicesValue delegate;

  private final Object fallbackValue;

  @Override
  public final Object retrieve() {
      try {
          return this.delegate.retrieve();
      } catch (SecurityException e) {
          return this.fallbackValue;
      }
  }

  public FallbackValue(GservicesValue inner, String key, Object fallbackValue2) {
      super(key, fallbackValue2);
      this.delegate = inner;
      this.fallbackValue = fallbackValue2;
  }

  static GservicesValue create(String key, String fallbackValue) {
      return new FallbackValue(GservicesValue.value(key, fallbackValue), key, fallbackValue);
  }
}
