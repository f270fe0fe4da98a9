/*
 * Builder for Code messages, seeded with Code's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CodeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public CodeBuilder() {
      super(Code.defaultInstance);
   }
}
