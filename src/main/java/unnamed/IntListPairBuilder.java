/*
 * Builds IntListPair messages by appending ints to either of its two int lists, copying the
 * message and then the list before the first write.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IntListPairBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addSecondValue(final int value) {
        // A clear sign bit means the message is shared, so copyOnWrite gives the builder its own
        // copy first.
        if ((this.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            copyOnWrite();
        }
        final IntListPair message = (IntListPair) this.instance;
        final Internal.IntList list = message.secondValues;
        if (!list.isModifiable()) {
            final int size = list.size();
            // A frozen list is replaced by a mutable copy: an empty one gets capacity 10, a list
            // of 3 gets 6.
            message.secondValues = list.mutableCopyWithCapacity((size == 0) ? 10 : (size * 2));
        }
        message.secondValues.addInt(value);
    }

    public final void addFirstValue(final int value) {
        if ((this.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            copyOnWrite();
        }
        final IntListPair message = (IntListPair) this.instance;
        final Internal.IntList list = message.firstValues;
        if (!list.isModifiable()) {
            final int size = list.size();
            message.firstValues = list.mutableCopyWithCapacity((size == 0) ? 10 : (size * 2));
        }
        message.firstValues.addInt(value);
    }

    public IntListPairBuilder() {
        super(IntListPair.DEFAULT_INSTANCE);
    }
}
