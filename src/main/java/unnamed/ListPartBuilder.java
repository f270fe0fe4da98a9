/*
 * Builds a ListPart by appending int field kinds and nested parts, copying shared lists before
 * writing.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListPartBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListPartBuilder() {
        super(ListPart.DEFAULT_INSTANCE);
    }

    public final void addField(int value) {
        // Keeps edits off any message already built from this builder.
        copyOnWrite();
        ListPart message = (ListPart) this.instance;
        Internal.IntList list = message.fields;
        if (!list.isModifiable()) {
            int size = list.size();
            // An immutable list is replaced by a mutable copy: capacity 10 when empty, else
            // double, so 4 entries grow to 8.
            message.fields = (Internal.IntList) ((IntArrayList) list).mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        message.fields.add(value);
    }

    public final void addPart(Part value) {
        // Throws NullPointerException on a null part before anything changes.
        value.getClass();
        copyOnWrite();
        ListPart message = (ListPart) this.instance;
        Internal.ProtobufList list = message.parts;
        if (!list.isModifiable()) {
            int size = list.size();
            message.parts = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        message.parts.add(value);
    }
}
