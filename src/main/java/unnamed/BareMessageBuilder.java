/*
 * Builds BareMessage values, starting from the shared BareMessage.defaultInstance made in that
 * class's static block.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BareMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public BareMessageBuilder() {
    super(BareMessage.defaultInstance);
  }
}
