/*
 * Builder for Envelope4: the library's generic lite builder, seeded with
 * Envelope4.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Envelope4Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public Envelope4Builder() {
    super(Envelope4.defaultInstance);
  }
}
