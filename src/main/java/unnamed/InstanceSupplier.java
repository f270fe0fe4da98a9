package unnamed;

/** Creates the value that a KeyedCache keeps for a key. */
public interface InstanceSupplier {
  Object get();
}
