/*
 * Builder for Document messages that starts from the Document default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DocumentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public DocumentBuilder() {
      super(Document.defaultInstance);
   }
}
