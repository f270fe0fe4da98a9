/*
 * Builder for SectionList messages that starts from SectionList's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SectionListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public SectionListBuilder() {
      super(SectionList.defaultInstance);
   }
}
