package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessageBuilder2 extends GeneratedMessageLite.Builder implements kdk {
  public EmptyMessageBuilder2() {
    super(Envelope4.defaultInstance);
  }
}
