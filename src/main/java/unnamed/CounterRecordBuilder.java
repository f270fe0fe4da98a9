/*
 * Builder for CounterRecord, seeded with the default instance that CounterRecord's static block
 * creates.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CounterRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CounterRecordBuilder() {
        super(CounterRecord.DEFAULT_INSTANCE);
    }
}
