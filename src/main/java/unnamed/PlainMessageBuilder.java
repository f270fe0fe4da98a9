/*
 * Builder for PlainMessage, which starts from the shared PlainMessage.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlainMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public PlainMessageBuilder() {
    super(PlainMessage.defaultInstance);
  }
}
