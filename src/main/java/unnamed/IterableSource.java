/*
 * Copies an Iterable into an ImmutableList once, at construction, so later changes to the iterable
 * are not seen; null elements make the copy throw, and close does nothing.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.common.collect.ImmutableList;

final class IterableSource implements IndexedSource {

  public IterableSource(Iterable<?> iterable) {
      items = ImmutableList.copyOf(iterable);
  }

  @Override
  public int size() {
    return items.size();
  }

  @Nullable
  @Override
  public Object get(int index) {
    return items.get(index);
  }

  @Override
  public void close() {
  }

  private final ImmutableList items;
}
