/*
 * Builder for Name messages, seeded with Name's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NameBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public NameBuilder() {
      super(Name.defaultInstance);
   }
}
