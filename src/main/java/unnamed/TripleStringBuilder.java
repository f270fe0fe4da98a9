/*
 * Builder for TripleString messages, starting from the shared TripleString.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TripleStringBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public TripleStringBuilder() {
    super(TripleString.defaultInstance);
  }
}
