/*
 * Builder for BatchList messages that starts from the shared BatchList default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BatchListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public BatchListBuilder() {
      super(BatchList.defaultInstance);
   }
}
