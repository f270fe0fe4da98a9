/*
 * Builder for LabeledRange messages; its constructor starts from the shared
 * LabeledRange.defaultInstance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LabeledRangeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public LabeledRangeBuilder() {
    super(LabeledRange.defaultInstance);
  }
}
