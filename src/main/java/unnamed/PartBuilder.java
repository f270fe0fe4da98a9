/*
 * Appends to Part's two lists through copyOnWrite, so a Part that was built earlier is left
 * unchanged.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PartBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PartBuilder() {
        super(Part.DEFAULT_INSTANCE);
    }

    public final void addField(int value) {
        copyOnWrite();
        Part message = (Part) this.instance;
        Internal.IntList list = message.fields;
        // A list that cannot be modified is copied first, with capacity 10 when empty and double
        // the size otherwise; a frozen list of 4 becomes a copy with room for 8.
        if (!list.isModifiable()) {
            int size = list.size();
            message.fields = (Internal.IntList) ((IntArrayList) list).mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        message.fields.add(value);
    }

    public final void addList(ListPart value) {
        // Throws NullPointerException on a null value before the message is touched.
        value.getClass();
        copyOnWrite();
        Part message = (Part) this.instance;
        Internal.ProtobufList list = message.lists;
        if (!list.isModifiable()) {
            int size = list.size();
            message.lists = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        message.lists.add(value);
    }
}
