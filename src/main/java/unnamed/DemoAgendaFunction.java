package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.Timestamp;

/**
 * The demo agenda's step (split from DataItemTransform, whose kind 7 it was): the stored client
 * state's items become the agenda, one event each (title, start, end, all-day flag, and the
 * subtitle as its place), stamped with the fetcher's creation time.
 */
public final class DemoAgendaFunction implements Function {
    private final AgendaFetcher fetcher;

    public DemoAgendaFunction(AgendaFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public final Object apply(Object input) {
        ImmutableList.Builder events = ImmutableList.builder();
        for (Object object : ((ItemListMessage2) input).items) {
            PairedItemMessage item = (PairedItemMessage) object;
            DisplayAgendaItemBuilder builder = DisplayAgendaItem.newBuilder();
            builder.setTitle(item.title);
            builder.setStartTime(item.primaryItem == null ? Timestamp.DEFAULT_INSTANCE : item.primaryItem);
            builder.setEndTime(item.secondaryItem == null ? Timestamp.DEFAULT_INSTANCE : item.secondaryItem);
            builder.setAllDay(item.flag);
            builder.setLocation(item.subtitle);
            events.add(builder.build());
        }
        return CacheResult.withContent(DisplayAgendaData.of(events.build()), fetcher.clock.getCreatedAt());
    }
}
