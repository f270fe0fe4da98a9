/*
 * Builder for Heading messages, seeded with Heading's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class HeadingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public HeadingBuilder() {
      super(Heading.defaultInstance);
   }
}
