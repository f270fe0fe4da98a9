package unnamed;

import androidx.annotation.Nullable;

/**
 * Provides a uniform way of accessing the elements of an arbitrary container.
 */
public interface Accessor<T, E> {
  /**
   * Returns the element at index, which may itself be null.
   */
  @Nullable
  E get(T container, int index);
}
