/*
 * Builder for TimedRecord that starts from TimedRecord's default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimedRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimedRecordBuilder() {
        super(TimedRecord.DEFAULT_INSTANCE);
    }
}
