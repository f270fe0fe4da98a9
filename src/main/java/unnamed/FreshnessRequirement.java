/*
 * Value type pairing a data Tag with the longest allowed cache age in milliseconds, compared by
 * both fields and ordered by age through COMPARATOR.
 */
package unnamed;

import java.util.Comparator;

public final class FreshnessRequirement {
  /**
   * ComponentProvider uses this to pick one requirement when a key has several: the smallest
   * maximum cache age, the strictest, comes first.
   */
  public static final Comparator COMPARATOR = 
      Comparator.comparingLong((FreshnessRequirement requirement) -> requirement.maxCacheAgeMs);
  public Tag dataKey;
  public long maxCacheAgeMs;

  /**
   * Leaves dataKey null, so equals, hashCode and toString throw NullPointerException until it is
   * set.
   */
  public FreshnessRequirement() {}

  public FreshnessRequirement(Tag dataKey, long maxCacheAgeMs) {
    this.dataKey = dataKey;
    this.maxCacheAgeMs = maxCacheAgeMs;
  }

  public static FreshnessRequirement create(Tag dataKey, long maxCacheAgeMs) {
    return new FreshnessRequirement(dataKey, maxCacheAgeMs);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FreshnessRequirement) {
      FreshnessRequirement other = (FreshnessRequirement) o;
      // Tag does not override equals, so requirements match only when they share the same Tag
      // instance.
      if (dataKey.equals(other.dataKey) && maxCacheAgeMs == other.maxCacheAgeMs) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = dataKey.hashCode() ^ 0xf4243;
    long maxCacheAgeMs = this.maxCacheAgeMs;
    // The long age is folded into an int by XOR of its high and low 32-bit halves before it is
    // mixed with the key hash.
    return hash * 1000003 ^ (int) (maxCacheAgeMs ^ maxCacheAgeMs >>> 32);
  }

  @Override
  public final String toString() {
    return "FreshnessRequirement{dataKey=" + dataKey.toString() + ", maxCacheAgeMs=" + maxCacheAgeMs + "}";
  }
}
