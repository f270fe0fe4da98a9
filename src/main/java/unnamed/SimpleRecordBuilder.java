/*
 * A builder for SimpleRecord with no extra methods, started from SimpleRecord's shared default
 * instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SimpleRecordBuilder extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public SimpleRecordBuilder() {
    super(SimpleRecord.DEFAULT_INSTANCE);
  }
}
