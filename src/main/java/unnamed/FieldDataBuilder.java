/*
 * Builds FieldData messages by appending to its repeated fields: string, long and float arrays in
 * bulk, and list values one at a time. Each append first calls copyOnWrite so the builder works on
 * a message it owns. It then swaps an unmodifiable list for a mutable copy before adding.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FieldDataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FieldDataBuilder() {
        super(FieldData.DEFAULT_INSTANCE);
    }

    public final void addAllStringArrayValues(Iterable values) {
        // This must run before instance is touched, so edits land on this builder's own message
        // and not on one already handed out or on the shared default.
        copyOnWrite();
        FieldData data = (FieldData) this.instance;
        Internal.ProtobufList list = data.stringArrayValues;
        if (!list.isModifiable()) {
            int size = list.size();
            // An unmodifiable list is replaced by a mutable copy. An empty list gets room for 10;
            // otherwise the capacity doubles, so 4 elements give room for 8.
            data.stringArrayValues = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        // The target is read from data again because the step above may have replaced the list.
        addAll(values, data.stringArrayValues);
    }

    public final void addAllLongArrayValues(Iterable values) {
        copyOnWrite();
        FieldData data = (FieldData) this.instance;
        Internal.ProtobufList list = data.longArrayValues;
        if (!list.isModifiable()) {
            int size = list.size();
            data.longArrayValues = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(values, data.longArrayValues);
    }

    public final void addAllFloatArrayValues(Iterable values) {
        copyOnWrite();
        FieldData data = (FieldData) this.instance;
        Internal.ProtobufList list = data.floatArrayValues;
        if (!list.isModifiable()) {
            int size = list.size();
            data.floatArrayValues = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        addAll(values, data.floatArrayValues);
    }

    public final void addListValue(FieldValue value) {
        copyOnWrite();
        FieldData data = (FieldData) this.instance;
        Internal.ProtobufList list = data.listValues;
        if (!list.isModifiable()) {
            int size = list.size();
            data.listValues = list.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        // This uses the same growth rule as the bulk adders, but appends one value.
        data.listValues.add(value);
    }

    /** addListValue under the other name the code calls it by. */
    public final void addListValues(FieldValue value) {
        addListValue(value);
    }
}
