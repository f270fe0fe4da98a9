/*
 * Builder for MetricsConfig messages, seeded with MetricsConfig.DEFAULT_INSTANCE and returned by
 * MetricsConfig's builder case in bT.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link MetricsConfig}. */
public final class MetricsConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  public MetricsConfigBuilder() {
    super(MetricsConfig.DEFAULT_INSTANCE);
  }
}
