package unnamed;

import androidx.annotation.Nullable;

/**
 * Provides a uniform way of accessing the elements of an arbitrary container.
 */
public interface Accessor {
  /**
   * Returns the element at index, which may itself be null.
   */
  @Nullable
  Object get(Object container, int index);
}
