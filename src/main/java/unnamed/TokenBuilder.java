/*
 * Builder for Token messages that starts from Token's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public TokenBuilder() {
      super(Token.defaultInstance);
   }
}
