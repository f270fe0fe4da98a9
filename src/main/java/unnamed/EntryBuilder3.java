package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public EntryBuilder3() {
      super(Entry2.defaultInstance);
   }
}
