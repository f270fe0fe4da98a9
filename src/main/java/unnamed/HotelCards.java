/*
 * Turns the hotel entries that source.a() returns into section 1 hotel Bids. Each entry with an
 * extras timestamp gets a window from twelve hours before to twelve hours after key.a of that
 * timestamp. Only windows that filter.contains accepts yield a card, and its peak relevance is
 * that same value. Cards keep the order of the entries.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;

/**
 * Builds hotel reservation {@link Bid}s whose time range the filter accepts.
 */
public final class HotelCards implements CardSource {

    static final long MAX_BEFORE_MILLIS = TimeUnit.HOURS.toMillis(12L);

    static final long MAX_AFTER_MILLIS = TimeUnit.HOURS.toMillis(12L);

    private final ang source;

    private final SectionPacker filter;

    public HotelCards(ang source, SectionPacker filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final jdl loadCards() {
        // A null list skips the loop, and builder.build() is returned with nothing added.
        HotelList array = (HotelList) this.source.a();
        ImmutableList.Builder builder = ImmutableList.builder();

        if (array != null) {
            for (ItemMessage item : (Iterable<ItemMessage>) array.entries) {
                // Entries without extras are skipped.
                if (item.extras != null) {
                    long timestamp = key.a(item.extras);

                    // Twelve hours is 43,200,000 ms, so a value of 100,000,000 gives the range
                    // 56,800,000 to 143,200,000.
                    TimeRange time = TimeRange.of(timestamp - MAX_BEFORE_MILLIS,
                                                  timestamp + MAX_AFTER_MILLIS);
                    
                    if (this.filter.contains(time)) {
                        BidBuilder builder2 = Bid.builder();

                        Content value = Content.of(CardType.HOTEL, CardSpec.of(ContextKeys.HOTEL, item));
                        builder2.target = value;
                        builder2.section = 1;

                        Timestamp timestamp3 = item.extras;
                        if (timestamp3 == null) {
                            timestamp3 = Timestamp.DEFAULT_INSTANCE;
                        }
                        long timestamp4 = key.a(timestamp3);

                        builder2.setPeakRelevance(timestamp4);

                        Bid card = builder2.build();
                        builder.add(card);
                    }
                }
            }
        }

        return builder.build();
    }
}
