/*
 * Turns the restaurant reservations that source.a() returns into section 1 restaurant Bids. Each
 * reservation with an item gets a window from three hours before to thirty minutes after key.a of
 * the item's detail timestamp. Windows that filter.accepts yield a card whose peak relevance is
 * that same value, read again through the same fallbacks.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;

/**
 * Builds restaurant reservation {@link Bid}s whose time range the filter accepts.
 */
public final class RestaurantCards implements CardSource {
    private final ang source;

    private final SectionPacker filter;

    /**
     * Three hours, 10,800,000 ms, before the reservation value.
     */
    static final long MAX_BEFORE_MILLIS = TimeUnit.HOURS.toMillis(3L);

    /**
     * Thirty minutes, 1,800,000 ms, after it. With a value S = 20,000,000 the window is 9,200,000
     * to 21,800,000.
     */
    static final long MAX_AFTER_MILLIS = TimeUnit.MINUTES.toMillis(30L);

    public RestaurantCards(ang source, SectionPacker filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final jdl loadCards() {
        // A null list skips the loop, and builder.build() is returned with nothing added.
        BundleList array = (BundleList) this.source.a();
        ImmutableList.Builder builder = ImmutableList.builder();

        if (array != null) {
            for (RestaurantReservation arg : (Iterable<RestaurantReservation>) array.bundles) {
                // Reservations without an item are skipped, and a null detail falls back to Timestamp.DEFAULT_INSTANCE.
                if (arg.item != null) {
                    Item item = arg.item;
                    if (item == null) {
                        item = Item.DEFAULT_INSTANCE;
                    }
                    Timestamp timestamp = item.detail;
                    if (timestamp == null) {
                        timestamp = Timestamp.DEFAULT_INSTANCE;
                    }

                    long timestamp2 = key.a(timestamp);
                    long millis = timestamp2;

                    TimeRange time = TimeRange.of(millis - MAX_BEFORE_MILLIS,
                            millis + MAX_AFTER_MILLIS);

                    // A rejected reservation adds nothing, and accepted cards keep the input
                    // order.
                    if (this.filter.accepts(time)) {
                        BidBuilder builder2 = Bid.builder();

                        builder2.target = Content.of(CardType.RESTAURANT, CardSpec.of(ContextKeys.RESTAURANT, arg));
                        builder2.section = 1;

                        Item item3 = arg.item;
                        if (item3 == null) {
                            item3 = Item.DEFAULT_INSTANCE;
                        }
                        Timestamp timestamp3 = item3.detail;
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
