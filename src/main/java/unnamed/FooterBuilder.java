/*
 * Builder that starts from the instance held in Footer.DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FooterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public FooterBuilder() {
      super(Footer.DEFAULT_INSTANCE);
   }
}
