/*
 * Holds one shared, empty IndexedSource, created once when the class is initialized.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Holds an empty {@link IndexedSource}.
 */
public final class SourceHolder {

  public static final IndexedSource source;

  static {
    ImmutableList emptyList = ImmutableList.of();
    source = new IterableSource(emptyList);
  }
}
