/*
 * Appends values to the two repeated lists of the Report under construction. Each method first
 * copies the instance when its high state bit is clear, then swaps in a mutable list copy if
 * needed, then appends with the base class's addAll.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class ReportBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addAllItems(Iterable values) {
        // Copy the message before changing it if it is still shared.
        if((this.instance.memoizedState & 0x80000000) == 0) {
            this.copyOnWrite();
        }
        Internal.ProtobufList items = ((Report)this.instance).items;
        if(!items.isModifiable()) {
            // New capacity is 10 for an empty list, else double the size: 4 elements give a copy
            // sized 8.
            int size = items.size();
            ((Report)this.instance).items = items.mutableCopyWithCapacity((size == 0 ? 10 : size + size));
        }
        addAll(values, ((Report)this.instance).items);
    }

    public final void addAllEvents(Iterable values) {
        // Copy the message before changing it if it is still shared.
        if((this.instance.memoizedState & 0x80000000) == 0) {
            this.copyOnWrite();
        }
        Internal.ProtobufList events = ((Report)this.instance).events;
        if(!events.isModifiable()) {
            int size = events.size();
            ((Report)this.instance).events = events.mutableCopyWithCapacity((size == 0 ? 10 : size + size));
        }
        addAll(values, ((Report)this.instance).events);
    }

    public ReportBuilder() {
        super(Report.DEFAULT_INSTANCE);
    }
}
