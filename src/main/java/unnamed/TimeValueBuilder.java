/*
 * Builder for TimeValue, started from TimeValue's default instance, which is passed to the base
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimeValueBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimeValueBuilder() {
        super(TimeValue.DEFAULT_INSTANCE);
    }
}
