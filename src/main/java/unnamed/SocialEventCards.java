package unnamed;

import com.google.protobuf.Timestamp;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;

/**
 * Builds social event {@link Bid}s whose time range the filter accepts.
 */
public final class SocialEventCards implements CardSource {

    /**
     * The time before an event from which the card is shown.
     */
    static final long MAX_BEFORE_MILLIS = TimeUnit.HOURS.toMillis(3L);

    /**
     * The time after the event during which the card is shown.
     */
    static final long MAX_AFTER_MILLIS = TimeUnit.HOURS.toMillis(1L);

    private final ang source;

    private final SectionPacker filter;

    public SocialEventCards(ang source, SectionPacker filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final jdl loadCards() {
        // A null list skips the loop, and builder.build() is returned with nothing added.
        SectionList listMessage = (SectionList) this.source.a();
        ImmutableList.Builder builder = ImmutableList.builder();
        Bid card;
        if (listMessage != null) {
            for (Section item : (Iterable<Section>) listMessage.sections) {
                // Sections without an item are skipped.
                if (item.item != null) {
                    // item.item is read directly because the check above proved it non-null, and a
                    // null detail falls back to Timestamp.DEFAULT_INSTANCE.
                    Timestamp timestamp = item.item.detail;
                    if (timestamp == null) {
                        timestamp =
                                Timestamp.DEFAULT_INSTANCE;
                    }
                    long timestamp2 = key.a(timestamp);

                    // A 20:00 event gives a window from 17:00 to 21:00.
                    TimeRange range4 = TimeRange.of(timestamp2 -
                                    MAX_BEFORE_MILLIS,
                            timestamp2 + MAX_AFTER_MILLIS);
                    // Accepted events become section 1 bids peaking at the event time.
                    if (this.filter.accepts(range4)) {
                        BidBuilder builder2 = Bid.builder();

                        builder2.target = Content.of(CardType.SOCIAL_EVENT,
                                CardSpec.of(ContextKeys.SOCIAL_EVENT, item));
                        builder2.section = 1;

                        Item item2 = item.item;
                        if (item2 == null) {
                            item2 = Item.DEFAULT_INSTANCE;
                        }
                        Timestamp timestamp3 = item2.detail;
                        if (timestamp3 == null) {
                            timestamp3 = Timestamp.DEFAULT_INSTANCE;
                        }
                        long timestamp4 = key.a(timestamp3);

                        builder2.setPeakRelevance(timestamp4);
                        card = builder2.build();
                        builder.add(card);
                    }
                }
            }
        }

        return builder.build();
    }
}
