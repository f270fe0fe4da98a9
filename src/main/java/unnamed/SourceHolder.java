package unnamed;

/**
 * Holds an empty {@link IndexedSource}.
 */
public final class SourceHolder {

  /**
   * Shared instance. Closing it is harmless because IterableSource.close does nothing.
   */
  public static final IndexedSource source;

  static {
    int unused = jdt.d;
    jdt emptyList = jfu.a;
    source = new IterableSource(emptyList);
  }
}
