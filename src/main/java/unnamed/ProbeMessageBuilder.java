/*
 * Builder for ProbeMessage, which starts from the shared ProbeMessage.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProbeMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ProbeMessageBuilder() {
    super(ProbeMessage.defaultInstance);
  }
}
