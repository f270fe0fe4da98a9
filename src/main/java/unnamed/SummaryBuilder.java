/*
 * Builder for Summary, starting from the shared Summary.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SummaryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public SummaryBuilder() {
    super(Summary.defaultInstance);
  }
}
