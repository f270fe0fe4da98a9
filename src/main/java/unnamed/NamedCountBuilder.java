/*
 * Builder for NamedCount, starting from the shared NamedCount.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class NamedCountBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public NamedCountBuilder() {
    super(NamedCount.defaultInstance);
  }
}
