/*
 * Builder whose constructor hands the shared Event default instance to the library's builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EventBuilder() {
        super(Event.DEFAULT_INSTANCE);
    }
}
