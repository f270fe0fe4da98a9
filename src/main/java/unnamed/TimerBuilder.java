/*
 * Builder for Timer2 that begins from Timer2's shared default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimerBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimerBuilder() {
        super(Timer2.DEFAULT_INSTANCE);
    }

}
