/*
 * Turns the car reservations that source.a() returns into section 1 car Bids. Each reservation
 * with an item gets a window from three hours before to three hours after the value key.a gives
 * for the item's detail timestamp. Only windows that filter.accepts are kept, and that same value
 * becomes the card's peak relevance. Reservations are visited in list order, and the result is
 * immutable.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;

/**
 * Builds car reservation {@link Bid}s whose time range the filter accepts.
 */
public final class CarReservationCards implements CardSource {

    /**
     * Three hours, 10,800,000 ms, is taken off the start value to open the window;
     * MAX_AFTER_MILLIS adds the same amount to close it.
     */
    static final long MAX_BEFORE_MILLIS = TimeUnit.HOURS.toMillis(3L);

    static final long MAX_AFTER_MILLIS = TimeUnit.HOURS.toMillis(3L);

    private final ang source;

    private final SectionPacker filter;

    public CarReservationCards(ang source, SectionPacker filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final ImmutableList loadCards() {
        // The cast expects source.a() to give a CarReservationList or null; any other type throws
        // ClassCastException.
        CarReservationList message = (CarReservationList) this.source.a();

        ImmutableList.Builder builder = ImmutableList.builder();

        // A null message skips the loop, and builder.build() is returned with nothing added.
        if (message != null) {
            for (NotificationPayload notification : (Iterable<NotificationPayload>) message.reservations) {
                CarRentalDetails envelope = notification.envelope;
                // A missing envelope becomes the default instance, so the item check below reads a
                // field instead of throwing; reservations whose envelope or item is missing are
                // skipped.
                if (envelope == null) {
                    envelope = CarRentalDetails.DEFAULT_INSTANCE;
                }

                if (envelope.item != null) {
                    long startMillis;

                    // The envelope is read again with the same fallbacks, and a missing detail
                    // timestamp becomes Timestamp.DEFAULT_INSTANCE, so a start value is still
                    // produced.
                    CarRentalDetails envelope2 = notification.envelope;
                    if (envelope2 == null) {
                        envelope2 = CarRentalDetails.DEFAULT_INSTANCE;
                    }
                    Item item = envelope2.item;
                    if (item == null) {
                        item = Item.DEFAULT_INSTANCE;
                    }
                    Timestamp timestamp = item.detail;
                    if (timestamp == null) {
                        timestamp = Timestamp.DEFAULT_INSTANCE;
                    }
                    startMillis = key.a(timestamp);

                    // For example, a start value S = 20,000,000 gives TimeRange.of(9,200,000,
                    // 30,800,000).
                    TimeRange time = TimeRange.of(startMillis - MAX_BEFORE_MILLIS,
                            startMillis + MAX_AFTER_MILLIS);

                    // A reservation the filter rejects adds nothing.
                    if (this.filter.accepts(time)) {
                        BidBuilder builder2 = Bid.builder();
                        builder2.target = Content.of(CardType.CAR, CardSpec.of(ContextKeys.CAR, notification));
                        builder2.section = 1;

                        CarRentalDetails envelope3 = notification.envelope;
                        if (envelope3 == null) {
                            envelope3 = CarRentalDetails.DEFAULT_INSTANCE;
                        }
                        Item item2 = envelope3.item;
                        if (item2 == null) {
                            item2 = Item.DEFAULT_INSTANCE;
                        }
                        Timestamp timestamp3 = item2.detail;
                        if (timestamp3 == null) {
                            timestamp3 = Timestamp.DEFAULT_INSTANCE;
                        }

                        // The peak relevance is the same start value, read again through the same
                        // fallback chain.
                        long startMillis2 = key.a(timestamp3);
                        builder2.setPeakRelevance(startMillis2);

                        Bid card = builder2.build();
                        builder.add(card);
                    }
                }
            }
        }
        
        return builder.build();
    }
}
