/*
 * Builder for MarkerMessage2, which starts from the shared MarkerMessage2.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MarkerMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public MarkerMessageBuilder2() {
    super(MarkerMessage2.defaultInstance);
  }
}
