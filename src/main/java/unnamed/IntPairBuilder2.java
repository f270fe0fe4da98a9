package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class IntPairBuilder2 extends GeneratedMessageLite.Builder implements kdk {
  public IntPairBuilder2() {
    super(IntPair2.defaultInstance);
  }
}
