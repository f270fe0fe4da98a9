/*
 * Builder for CountValue, handing CountValue's default instance to the base class as its start.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CountValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CountValueBuilder() {
        super(CountValue.DEFAULT_INSTANCE);
    }
}
