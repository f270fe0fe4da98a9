/*
 * Builder for MetricsReport, constructed with the shared MetricsReport default instance as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MetricsReportBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MetricsReportBuilder() {
        super(MetricsReport.DEFAULT_INSTANCE);
    }
}
