/*
 * Builder for Event2, constructed with Event2's shared default instance as its starting message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EventBuilder2() {
        super(Event2.DEFAULT_INSTANCE);
    }
}
