/*
 * Builder whose constructor passes the shared Metrics2 default instance to the library's builder
 * base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MetricsBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MetricsBuilder2() {
        super(Metrics2.DEFAULT_INSTANCE);
    }
}
