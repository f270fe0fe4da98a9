/*
 * Builder for Slot, constructed on Slot's shared default instance and adding no methods.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SlotBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SlotBuilder() {
        super(Slot.DEFAULT_INSTANCE);
    }
}
