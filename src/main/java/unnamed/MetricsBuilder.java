/*
 * Builder for Metrics messages that starts from the Metrics default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MetricsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public MetricsBuilder() {
      super(Metrics.defaultInstance);
   }
}
