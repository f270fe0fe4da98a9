/*
 * Builder with no methods of its own; its starting instance is ClientInfo's shared default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatusEntryBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StatusEntryBuilder() {
        super(ClientInfo.DEFAULT_INSTANCE);
    }
}
