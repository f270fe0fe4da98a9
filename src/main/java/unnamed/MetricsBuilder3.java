/*
 * Builder for Metrics3, constructed with Metrics3's shared default instance as its starting
 * message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MetricsBuilder3 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MetricsBuilder3() {
        super(Metrics3.DEFAULT_INSTANCE);
    }
}
