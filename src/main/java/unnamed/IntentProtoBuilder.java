/*
 * Builds IntentProto messages, appending extras after making the message and its list writable.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IntentProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public IntentProtoBuilder() {
        super(IntentProto.DEFAULT_INSTANCE);
    }

    public final void addExtra(ExtraProto extra) {
        if ((instance.memoizedSerializedSize & 0x80000000) == 0) {
            copyOnWrite();
        }
        IntentProto message = (IntentProto) instance;
        // A null extra throws NullPointerException before the list changes.
        extra.getClass();
        Internal.ProtobufList extras = message.extras_;
        if (!extras.isModifiable()) {
            // The shared empty list can't be modified, so the first add swaps in a copy.
            message.extras_ = GeneratedMessageLite.mutableCopy(extras);
        }
        message.extras_.add(extra);
    }
}
