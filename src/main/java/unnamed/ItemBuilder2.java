/*
 * Builder for Item2 messages that starts from Item2's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ItemBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ItemBuilder2() {
      super(Item2.defaultInstance);
   }
}
