package unnamed;

/**
 * A way of retrieving the size of an arbitrary container.
 */
public interface Sizer<T> {
  /**
   * Returns the number of elements in container; which container types are accepted is up to the
   * implementation.
   */
  int size(T container);
}
