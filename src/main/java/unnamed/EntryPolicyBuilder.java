package unnamed;

public final class EntryPolicyBuilder extends
    kby
    implements kdk {
  public EntryPolicyBuilder() {
    super(EntryPolicy.DEFAULT_INSTANCE);
  }
}
