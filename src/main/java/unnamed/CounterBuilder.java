/*
 * Builder for Counter, seeded with Counter.DEFAULT_INSTANCE when each builder is constructed.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CounterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CounterBuilder() {
        super(Counter.DEFAULT_INSTANCE);
    }

}
