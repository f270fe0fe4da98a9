package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;

public final class ReportBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addAllItems(Iterable values) {
        // Copy the message before changing it if it is still shared.
        if((this.b.memoizedState & 0x80000000) == 0) {
            this.p();
        }
        Internal.ProtobufList items = ((Report)this.b).items;
        if(!items.c()) {
            int size = items.size();
            ((Report)this.b).items = items.d((size == 0 ? 10 : size + size));
        }
        kau.h(values, ((Report)this.b).items);
    }

    public final void addAllEvents(Iterable values) {
        // Copy the message before changing it if it is still shared.
        if((this.b.memoizedState & 0x80000000) == 0) {
            this.p();
        }
        Internal.ProtobufList events = ((Report)this.b).events;
        if(!events.c()) {
            int size = events.size();
            ((Report)this.b).events = events.d((size == 0 ? 10 : size + size));
        }
        kau.h(values, ((Report)this.b).events);
    }

    public ReportBuilder() {
        super(Report.DEFAULT_INSTANCE);
    }
}
