package unnamed;

/**
 * Supplies an instance of T on each get(); what it returns (new or shared) is up to the
 * implementation.
 */
public interface Provider2<T> {
    T get();
}
