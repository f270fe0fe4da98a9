/*
 * Exercises BoundedCache's eviction and size accounting. Once the summed entry sizes exceed
 * capacity, entries are evicted least recently used first, and a get counts as a use. The plain
 * cache counts each entry as 1, as the size checks after puts and replacements show. LengthCache
 * overrides sizeOf to weigh each value by its string length. The tests read the size and capacity
 * fields directly after each step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.JUnit4;

/** Eviction rules of the bounded cache: least recently used first, sizes summed against capacity. */
@RunWith(JUnit4.class)
public final class BoundedCacheTest {

  /** Entries weigh their string length. */
  private static final class LengthCache extends BoundedCache {
    LengthCache(int capacity) {
      super(capacity);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
      return ((String) value).length();
    }
  }

  @Test
  public void evictsLeastRecentlyUsedWhenFull() {
    BoundedCache cache = new BoundedCache(2);
    cache.put("a", "A");
    cache.put("b", "B");
    cache.get("a"); // "b" is now the eldest.
    // A third entry in a capacity-2 cache forces one eviction, and "b" goes because the get above
    // refreshed "a".
    cache.put("c", "C");

    assertEquals("A", cache.get("a"));
    assertNull(cache.get("b"));
    assertEquals("C", cache.get("c"));
    assertEquals(2, cache.size);
  }

  @Test
  public void replacingAValueReturnsTheOldOneAndKeepsTheSize() {
    BoundedCache cache = new BoundedCache(3);
    assertNull(cache.put("a", "A"));
    // put returns the replaced value, and the old entry's size is not counted twice, so the size
    // stays 1.
    assertEquals("A", cache.put("a", "A2"));
    assertEquals("A2", cache.get("a"));
    assertEquals(1, cache.size);
  }

  @Test
  public void sizesAreSummedAgainstCapacity() {
    BoundedCache cache = new LengthCache(10);
    cache.put("a", "12345");
    cache.put("b", "1234");
    assertEquals(9, cache.size);

    cache.put("c", "123"); // 12 > 10: "a" goes.
    assertNull(cache.get("a"));
    // With "a" (5) evicted, only 4 + 3 = 7 remains.
    assertEquals(7, cache.size);
  }

  @Test
  public void anEntryLargerThanCapacityDoesNotStay() {
    BoundedCache cache = new LengthCache(4);
    // A 6-character value is already over capacity 4 on its own, so it is evicted right away and
    // the size goes back to 0.
    cache.put("big", "123456");
    assertNull(cache.get("big"));
    assertEquals(0, cache.size);
  }

  @Test
  public void trimToMinusOneEvictsEverything() {
    BoundedCache cache = new BoundedCache(5);
    cache.put("a", "A");
    cache.put("b", "B");
    // A target of -1 is below any size the cache can reach, so every entry is evicted, while the
    // capacity itself stays unchanged.
    cache.trimToSize(-1);
    assertNull(cache.get("a"));
    assertNull(cache.get("b"));
    assertEquals(0, cache.size);
    assertEquals(5, cache.capacity);
  }

  @Test
  public void rejectsNullsAndNonPositiveCapacity() {
    BoundedCache cache = new BoundedCache(1);
    assertThrows(NullPointerException.class, () -> cache.put(null, "A"));
    assertThrows(NullPointerException.class, () -> cache.put("a", null));
    assertThrows(NullPointerException.class, () -> cache.get(null));
    // Capacity 0 is refused at construction, so the capacity is always positive.
    assertThrows(IllegalArgumentException.class, () -> new BoundedCache(0));
  }
}
