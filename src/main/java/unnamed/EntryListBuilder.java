/*
 * Builder for EntryList, seeded with EntryList.DEFAULT_INSTANCE, that can bulk-append to entries_.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EntryListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EntryListBuilder() {
        super(EntryList.DEFAULT_INSTANCE);
    }

    /** Appends the entries in order, copying a shared message before the first write. */
    public final void addAllEntries(Iterable values) {
        // A clear top bit marks instance as not modifiable, as EntryList's static block leaves its
        // default, so copyOnWrite swaps in a private copy.
        if ((instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            copyOnWrite();
        }
        EntryList list = (EntryList) instance;
        if (!list.entries_.isModifiable()) {
            int size = list.entries_.size();
            // The list grows on the first write: an empty list gets capacity 10, and a list of 4
            // gets 8.
            list.entries_ = list.entries_.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        AbstractMessageLite.Builder.addAll(values, list.entries_);
    }
}
