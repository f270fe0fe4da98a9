package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that keeps its entries in least-recently-used order and evicts the eldest ones once the
 * summed size of the entries passes the capacity. The size of an entry is 1 unless a subclass
 * measures it in sizeOf. Callers read size and capacity under lock.
 */
public class BoundedCache {
  public final Object lock = new Object();
  public int size;
  public final int capacity;
  private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>(0, 0.75f, true);

  public BoundedCache(int capacity) {
    if (capacity <= 0) {
      throw new IllegalArgumentException("capacity <= 0");
    }
    this.capacity = capacity;
  }

  /** The cached value, made the most recently used; null when the key is not cached. */
  public final Object get(Object key) {
    if (key == null) {
      throw new NullPointerException("key == null");
    }
    synchronized (lock) {
      return entries.get(key);
    }
  }

  /** Caches the value, replacing and returning any previous one, then trims to the capacity. */
  public final Object put(Object key, Object value) {
    if (key == null || value == null) {
      throw new NullPointerException("key == null || value == null");
    }
    Object previous;
    synchronized (lock) {
      size += safeSizeOf(key, value);
      previous = entries.put(key, value);
      if (previous != null) {
        size -= safeSizeOf(key, previous);
      }
    }
    trimToSize(capacity);
    return previous;
  }

  /** Evicts the least recently used entries until the size is at most maxSize; -1 evicts all. */
  public final void trimToSize(int maxSize) {
    synchronized (lock) {
      Iterator<Map.Entry<Object, Object>> it = entries.entrySet().iterator();
      while (size > maxSize && it.hasNext()) {
        Map.Entry<Object, Object> eldest = it.next();
        size -= safeSizeOf(eldest.getKey(), eldest.getValue());
        it.remove();
      }
      if (entries.isEmpty()) {
        size = 0;
      }
    }
  }

  /** The size of one entry in the units of the capacity. */
  protected int sizeOf(Object key, Object value) {
    return 1;
  }

  private int safeSizeOf(Object key, Object value) {
    int entrySize = sizeOf(key, value);
    if (entrySize < 0) {
      throw new IllegalStateException("Negative size: " + key + "=" + value);
    }
    return entrySize;
  }
}
