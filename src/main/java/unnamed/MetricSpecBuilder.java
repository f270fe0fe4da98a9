/*
 * Builder for MetricSpec messages, seeded with MetricSpec.DEFAULT_INSTANCE and returned by
 * MetricSpec's builder case in bT.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link MetricSpec}. */
public final class MetricSpecBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  public MetricSpecBuilder() {
    super(MetricSpec.DEFAULT_INSTANCE);
  }

}
