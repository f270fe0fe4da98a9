package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryAnimationBuilder2 extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryAnimationBuilder2() {
    super(SimpleRecord.DEFAULT_INSTANCE);
  }
}
