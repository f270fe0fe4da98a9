package unnamed;

public final class IntPairBuilder2 extends MessageBuilder implements kdk {
  public IntPairBuilder2() {
    super(IntPair2.defaultInstance);
  }
}
