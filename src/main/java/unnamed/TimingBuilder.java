package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TimingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TimingBuilder() {
        super(EntryList.DEFAULT_INSTANCE);
    }

    /** Appends the entries, copying the list first when it is still the immutable one. */
    public final void addAllEntries(Iterable values) {
        if ((instance.memoizedSerializedSize & 0x80000000) == 0) {
            copyOnWrite();
        }
        EntryList list = (EntryList) instance;
        Internal.ProtobufList entries = list.entries_;
        if (!entries.isModifiable()) {
            int size = entries.size();
            list.entries_ = entries.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        AbstractMessageLite.Builder.addAll(values, list.entries_);
    }
}
