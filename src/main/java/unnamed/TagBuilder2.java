/*
 * Builder for Tag2 messages, seeded with Tag2's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TagBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public TagBuilder2() {
      super(Tag2.defaultInstance);
   }
}
