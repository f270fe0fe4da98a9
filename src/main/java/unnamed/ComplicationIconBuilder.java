/*
 * Mutates the ComplicationIcon under construction, setting the matching presence bit with each
 * scalar field and copying the list before it grows.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationIconBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationIconBuilder() {
        super(ComplicationIcon.DEFAULT_INSTANCE);
    }

    public final void setKind(int kind) {
        copyOnWrite();
        ComplicationIcon message = (ComplicationIcon) this.instance;
        message.kind = kind;
        message.bitField0 |= 1;
    }

    public final void setType(Part type) {
        // getClass() throws NullPointerException on a null type before anything is changed.
        type.getClass();
        copyOnWrite();
        ComplicationIcon message = (ComplicationIcon) this.instance;
        message.type = type;
        message.bitField0 |= 2;
    }

    public final void addList(ListPart value) {
        value.getClass();
        copyOnWrite();
        ComplicationIcon message = (ComplicationIcon) this.instance;
        Internal.ProtobufList list = message.lists;
        if (!list.isModifiable()) {
            int size = list.size();
            // A shared or frozen list is replaced by a writable copy with capacity 10 when empty,
            // else double the size, so size 3 becomes 6.
            message.lists = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        message.lists.add(value);
    }
}
