package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BareMessageBuilder extends GeneratedMessageLite.Builder implements kdk {
  public BareMessageBuilder() {
    super(BareMessage.defaultInstance);
  }
}
