/*
 * Int2ObjectHashMap maps int keys to objects using open addressing with linear probing over
 * parallel keys and values arrays. Their length stays a power of two, so key & mask picks the home
 * slot. A null values slot marks an empty cell, which is why stored nulls are swapped for the
 * NULL_VALUE sentinel and back again. put doubles the table once size exceeds maxSize, and there
 * is no removal, so probe chains never have gaps. EMPTY_INSTANCE has null arrays: every get
 * returns null and every put throws.
 */
package com.google.protobuf;

final class Int2ObjectHashMap {
  /**
   * Sentinel stored in place of a null value, so that a null slot in values always means empty.
   */
  private static final Object NULL_VALUE = new Object();

  public static final Int2ObjectHashMap EMPTY_INSTANCE = new Int2ObjectHashMap(true /* immutable instance */);

  private Object[] values;
  private int[] keys;

  private int mask;
  private final float loadFactor = 0.5f;
  private int size;
  private int maxSize;

  public Int2ObjectHashMap() {
    this(false /* not immutable */);
  }

  private Int2ObjectHashMap(boolean immutable) {
    int capacity;
    if (immutable) {
      keys = null;
      values = null;
    } else {
      // Integer.numberOfLeadingZeros(7) is 29, so capacity is 1 << 3 = 8, mask is 7 and maxSize is
      // min(7, 4) = 4.
      capacity = 1 << (32 - Integer.numberOfLeadingZeros(7));
      mask = capacity - 1;
      keys = new int[capacity];
      values = new Object[capacity];
      maxSize = calcMaxSize(capacity);
    }
  }

  private static Object toExternal(Object internal) {
    return internal == NULL_VALUE ? null : internal;
  }

  private static Object toInternal(Object externalValue) {
    return externalValue == null ? NULL_VALUE : externalValue;
  }

  public final Object get(int key) {
    if (keys == null) {
      return null;
    }
    // Home slot taken from the low bits of the key; e.g. key 13 with mask 7 starts at slot 5 and
    // probing then walks 6, 7, 0 and onward.
    int index = key & mask;
    final int startIndex = index;
    do {
      // An empty slot ends the search, because entries are never removed and so no entry with this
      // key could sit past it in the chain.
      if (values[index] == null) {
        index = -1;
      } else if (key == keys[index]) {
        // Found key.
      } else {
        index = probeNext(index);
        if (index == startIndex) {
          index = -1;
        } else {
          continue;
        }
      }
      break;
    } while (true);
    return (index == -1) ? null : toExternal(values[index]);
  }

  public final Object put(int key, Object value) {
    if (keys == null) {
      throw new IllegalStateException("Trying to modify an immutable map.");
    }
    int index = key & mask;
    final int startIndex = index;
    do {
      if (values[index] == null) {
        // Found empty slot, use it.
        keys[index] = key;
        values[index] = toInternal(value);
        ++size;
        // Check if we need to grow
        if (size > maxSize) {
          if (keys.length == Integer.MAX_VALUE) {
            throw new IllegalStateException("Max capacity reached at size=" + size);
          }
          // Double the capacity once the load factor is exceeded
          int newKeys[] = new int[keys.length << 1];
          Object newValues[] = new Object[newKeys.length];
          final int newMask = newKeys.length - 1;
          int localMaxSize = calcMaxSize(newKeys.length);

          // Each occupied slot is placed again under the new mask, since slot positions depend on
          // the mask; the stored value, sentinel included, is copied unchanged.
          for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
              int key2 = keys[i];
              int index2 = key2 & newMask;
              while (newValues[index2] != null) {
                index2 = (index2 + 1) & newMask;
              }
              newKeys[index2] = key2;
              newValues[index2] = values[i];
            }
          }
          keys = newKeys;
          values = newValues;
          maxSize = localMaxSize;
          mask = newMask;
        }
        return null;
      } else if (keys[index] == key) {
        // Found key we were replacing
        Object oldValue = values[index];
        values[index] = toInternal(value);
        return toExternal(oldValue);
      } else {
        // Not at key or empty, keep looking
        index = probeNext(index);
        if (index == startIndex) {
          throw new IllegalStateException("Unable to insert");
        }
      }
    } while (true);
  }

  public final boolean isEmpty() {
    return size == 0;
  }

  private final int probeNext(int index) {
    return (index + 1) & mask;
  }

  private final int calcMaxSize(int capacity) {
    // Keeps the fill below capacity so at least one slot stays empty, which lets the empty-slot
    // stop in get be reached.
    return Math.min(capacity - 1, (int) (capacity * loadFactor));
  }

  @Override
  public final String toString() {
    if (isEmpty()) {
      return "{}";
    }

    StringBuilder sb = new StringBuilder(size * 4);
    boolean first = true;
    sb.append('{');
    for (int index = 0; index < values.length; ++index) {
      Object value = values[index];
      if (value != null) {
        if (!first) {
            sb.append(", ");
        }
        sb.append(Integer.toString(keys[index])).append('=');
        // A value that is the map itself prints as a label instead of calling its own toString
        // again.
        sb.append(value == this ? "(this Map)" : toExternal(value));
        first = false;
      }
    }

    return sb.append('}').toString();
  }
}
