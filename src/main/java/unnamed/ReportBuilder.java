package unnamed;

public final class ReportBuilder extends kby implements kdk {
    public final void addAllItems(Iterable values) {
        // Copy the message before changing it if it is still shared.
        if((this.b.I & 0x80000000) == 0) {
            this.p();
        }
        kcm items = ((Report)this.b).items;
        if(!items.c()) {
            int size = items.size();
            ((Report)this.b).items = items.d((size == 0 ? 10 : size + size));
        }
        kau.h(values, ((Report)this.b).items);
    }

    public final void addAllEvents(Iterable values) {
        // Copy the message before changing it if it is still shared.
        if((this.b.I & 0x80000000) == 0) {
            this.p();
        }
        kcm events = ((Report)this.b).events;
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
