/*
 * Builder for StatusReport, constructed with StatusReport's shared default instance as its
 * starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatusReportBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StatusReportBuilder() {
        super(StatusReport.DEFAULT_INSTANCE);
    }
}
