package unnamed;

public final class EntryAnimationBuilder extends
    kby
    implements kdk {
  public EntryAnimationBuilder() {
    super(EntryAnimation.DEFAULT_INSTANCE);
  }
}
