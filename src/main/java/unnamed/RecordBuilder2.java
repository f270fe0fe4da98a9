package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public RecordBuilder2() {
    super(CharacterEntryRecord.defaultInstance);
  }
}
