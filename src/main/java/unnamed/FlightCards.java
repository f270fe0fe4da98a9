/*
 * Turns the flights that source.a() returns into flight Bids. For each flight a ReservationTime is
 * chosen: the geometry items timestamp when it is present, marked as having an end time; otherwise
 * the settings primary timestamp without one; otherwise none. That time becomes a window. A
 * section 1 card is added only when filter.contains the window, while a section 2 card is added
 * for every flight, so each flight yields one or two cards in list order. Every card's peak
 * relevance comes from the settings primary timestamp through buildFlightCard.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.TimeUnit;

/**
 * Builds flight {@link Bid}s: a section 2 card for every flight and a section 1 card while the
 * filter accepts the flight's time range.
 */
public final class FlightCards implements CardSource {

    /**
     * The time before the reservation time from which the card is shown.
     */
    static final long MAX_BEFORE_MILLIS = TimeUnit.HOURS.toMillis(3L);

    /**
     * The time after the reservation time during which the card is shown when
     * {@link ReservationTime#hasEndTime} is {@code false}.
     */
    static final long MAX_AFTER_MILLIS = TimeUnit.HOURS.toMillis(1L);

    private final ang source;

    private final SectionPacker filter;

    public FlightCards(ang carsRpc, SectionPacker cardsFilter) {
        this.source = carsRpc;
        this.filter = cardsFilter;
    }

    /**
     * Builds one flight card in the given section. Its peak relevance is key.a of
     * settings.primary, with default instances as fallbacks, even when the window was built from
     * geometry.items.
     */
    static Bid buildFlightCard(FlightProfile item, int section) {
        BidBuilder bidBuilder = Bid.builder();

        Content value = Content.of(CardType.FLIGHT, CardSpec.of(ContextKeys.FLIGHT, item));

        bidBuilder.target = value;
        bidBuilder.section = section;

        FlightSettings settings3 = item.settings;
        if (settings3 == null) {
            settings3 = FlightSettings.DEFAULT_INSTANCE;
        }
        Timestamp timestamp = settings3.primary;
        if (timestamp == null) {
            timestamp = Timestamp.DEFAULT_INSTANCE;
        }
        long timestamp2 = key.a(timestamp);

        bidBuilder.setPeakRelevance(timestamp2);
        return bidBuilder.build();
    }

    @Override
    public final jdl loadCards() {
        // A null list skips the loop, and builder.build() is returned with nothing added.
        FlightList array = (FlightList) this.source.a();
        ImmutableList.Builder builder = ImmutableList.builder();
        ReservationTime time;

        if (array != null) {
            for (FlightProfile item : (Iterable<FlightProfile>) array.flights) {
                FlightRecord geometry = item.geometry;
                if (geometry == null) {
                    geometry = FlightRecord.DEFAULT_INSTANCE;
                }
                // Geometry items take precedence, and for them the window ends at the start value
                // with no time added after.
                if (geometry.items != null) {
                    FlightRecord geometry2 = item.geometry;
                    if (geometry2 == null) {
                        geometry2 = FlightRecord.DEFAULT_INSTANCE;
                    }
                    Timestamp timestamp = geometry2.items;
                    if (timestamp == null) {
                        timestamp = Timestamp.DEFAULT_INSTANCE;
                    }
                    long timestamp2 = key.a(timestamp);

                    time = new ReservationTime(timestamp2, true);
                } else {
                    FlightSettings letCallOptions = item.settings;
                    if (letCallOptions == null) {
                        letCallOptions = FlightSettings.DEFAULT_INSTANCE;
                    }
                    if (letCallOptions.primary != null) {
                        FlightSettings letCallOptions2 = item.settings;
                        if (letCallOptions2 == null) {
                            letCallOptions2 = FlightSettings.DEFAULT_INSTANCE;
                        }
                        Timestamp timestamp3 = letCallOptions2.primary;
                        if (timestamp3 == null) {
                            timestamp3 = Timestamp.DEFAULT_INSTANCE;
                        }
                        long timestamp4 = key.a(timestamp3);

                        time = new ReservationTime(timestamp4, false);
                    } else {
                        // With neither timestamp, time stays null and the empty range below is
                        // used.
                        time = null;
                    }
                }

                TimeRange range;
                if (time != null) {
                    long startMillis = time.startMillis;
                    // For example, with start S = 20,000,000 and an end time the range is
                    // 9,200,000 to 20,000,000. Without an end time it is 9,200,000 to 23,600,000,
                    // because one hour, 3,600,000 ms, is added.
                    range = TimeRange.of(startMillis - MAX_BEFORE_MILLIS, startMillis + (time.hasEndTime ?
                            0L : MAX_AFTER_MILLIS));
                } else {
                    // Whether filter.contains accepts TimeRange.EMPTY decides whether a flight
                    // with no times still gets a section 1 card.
                    range = TimeRange.EMPTY;
                }

                if (this.filter.contains(range)) {
                    builder.add(buildFlightCard(item, 1));
                }
                builder.add(buildFlightCard(item, 2));
            }
        }

        return builder.build();
    }
}
