package unnamed;

/** {@link IdSupplier} instances that return the data API read timeout flag (milliseconds). */
public final class IntSource implements IdSupplier {

  public static final IntSource DEFAULT_SOURCE = new IntSource(0);
  public static final IntSource ALTERNATE_SOURCE = new IntSource(1);
  private final int kind;

  private IntSource(int kind) {
    this.kind = kind;
  }

  @Override
  public final int getValue() {
    // Both kinds read the same flag value, so the two sources return equal results.
    switch (kind) {
      case 0:
        return (Integer) WearFlags.dataApiReadTimeoutMs.get();
      default:
        return (Integer) WearFlags.dataApiReadTimeoutMs.get();
    }
  }
}
