/*
 * Builder for Caption messages that starts from Caption's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CaptionBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public CaptionBuilder() {
      super(Caption.defaultInstance);
   }
}
