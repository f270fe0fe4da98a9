/*
 * Protobuf lite builder for CounterValue, handed out by its dynamicMethod and seeded from the
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CounterValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public CounterValueBuilder() {
        super(CounterValue.DEFAULT_INSTANCE);
    }
}
