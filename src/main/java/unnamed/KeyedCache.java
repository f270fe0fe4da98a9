package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one value per key: the first get for a key creates the value with the given supplier,
 * later gets return that same value. Subclasses synchronise on valueLock for their own lazy state.
 */
public abstract class KeyedCache<C, T> {
  protected final Object valueLock = new Object();
  private final Map<String, Object> values = new HashMap<>();

  public Object get(InstanceSupplier supplier, String key) {
    synchronized (valueLock) {
      Object value = values.get(key);
      if (value == null) {
        value = supplier.get();
        values.put(key, value);
      }
      return value;
    }
  }
}
