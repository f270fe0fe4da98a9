package unnamed;

public final class EntryAnimationBuilder2 extends kby
    implements kdk {
  public EntryAnimationBuilder2() {
    super(SimpleRecord.DEFAULT_INSTANCE);
  }
}
