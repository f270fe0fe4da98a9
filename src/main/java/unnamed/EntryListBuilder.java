package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryListBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public EntryListBuilder() {
    super(EntryIdentity.DEFAULT_INSTANCE);
  }
}
