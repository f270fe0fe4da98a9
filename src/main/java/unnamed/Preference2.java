/*
 * Binds one key and fallback value to a getter and a putter. get reads storage, using value as the
 * fallback. set stages the new value and applies it asynchronously, leaving value unchanged. A
 * null getter or setter fails construction.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class Preference2 implements PreferenceAccessor {
   final PreferenceGetter getter;
   final String key;
   final PreferencePutter setter;
   public Object value;

   public Preference2(String key, PreferenceGetter getter, PreferencePutter setter, Object value) {
      this.key = key;
      Preconditions.checkNotNull(getter);
      this.getter = getter;
      Preconditions.checkNotNull(setter);
      this.setter = setter;
      this.value = value;
   }

   @Override
   public final Object get() {
      return this.getter.getValue(this.key, this.value);
   }

   @Override
   public final void set(Object newValue) {
      this.setter.putValue(this.key, newValue).apply();
   }
}
