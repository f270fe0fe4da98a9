package unnamed;

/**
 * Supplies an instance of T on each get(); component providers build it or return a shared one.
 */
public interface Provider3<T> extends javax.inject.Provider<T> {
    T get();
}
