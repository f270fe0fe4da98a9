/*
 * Binds the extension data of a Card2 into one of three card layouts, chosen by the kind given at
 * construction: 0 for the flight card, 1 for the simple text card, and any other value for the
 * transportation card. Each constructor pairs a source widget with its layout. accept casts both
 * back to the types its branch expects, so kind has to match the constructor that was used. Each
 * branch also installs a DispatchingClickListener that routes clicks to the source with a
 * branch-specific code.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.ui.shared.SimpleTextCardLayout;
import com.google.android.clockwork.home.jovi.ui.transportation.FlightCardLayout;
import com.google.android.clockwork.home.jovi.ui.transportation.TransportationCardLayout;

import java.util.Date;
import java.util.TimeZone;

public final class CardBinder3 implements CardConsumer {
    /**
     * Selects the branch in accept. The constructors do not check it, so a kind that does not
     * match the stored source and layout types ends in a ClassCastException.
     */
    private final int kind;
    public final BaseWidget source;
    public final ConstraintLayout layout;

    public CardBinder3(TransportationCardFactory source, TransportationCardLayout layout, int version) {
        kind = version;
        this.source = source;
        this.layout = layout;
    }

    public CardBinder3(SimpleTextCardProvider provider, SimpleTextCardLayout card, int id) {
        kind = id;
        source = provider;
        layout = card;
    }

    public CardBinder3(FlightCardFactory source, FlightCardLayout layout, int version) {
        this.kind = version;
        this.source = source;
        this.layout = layout;
    }

    @Override
    public final void accept(Card2 data) {
        switch (kind) {
            case 0: {
                BaseWidget source = this.source;
                ConstraintLayout constraintLayout = this.layout;
                // The reservation read under KEY_ONE is bound together with the factory's
                // cardData. Chips are then built from that reservation's spans and narrowed by
                // takeFirst using the FLIGHT_STYLE integer.
                FlightReservation flight = (FlightReservation) data.extensions.get(ContextKeys.KEY_ONE);
                FlightCardFactory factory = (FlightCardFactory) source;
                HomeHelper cardData = factory.cardData;
                FlightCardLayout flightCardLayout = (FlightCardLayout) constraintLayout;
                flightCardLayout.bind(flight, cardData);
                factory.binder.setChips(factory.itemFactory.takeFirst(FlightTextSpans.buildSpans(flight),
                        (Integer) data.extensions.get(FlightConstants.FLIGHT_STYLE)));
                // Clicks carry the reservation and code 12.
                flightCardLayout.setOnClickListener(new DispatchingClickListener(factory, flight, 12));
                break;
            }
            case 1: {
                BaseWidget cardView2 = this.source;
                ConstraintLayout constraintLayout2 = this.layout;
                // The CardData under stateKey is used twice: once for the layout and once for the
                // header's suggestion chips.
                CardData card = (CardData) data.extensions.get(CardTextUtil.stateKey);
                SimpleTextCardLayout cardLayout = (SimpleTextCardLayout) constraintLayout2;
                cardLayout.bindCard(card);
                SimpleTextCardProvider provider = (SimpleTextCardProvider) cardView2;
                provider.headerBinder.setChips(
                        ((CardData) data.extensions.get(CardTextUtil.stateKey)).suggestionChips);
                // A click listener is set only when bundleKey is present. Otherwise it is cleared,
                // so a listener from an earlier bind does not remain.
                if (data.extensions.has(CardTextUtil.bundleKey)) {
                    cardLayout.setOnClickListener(new DispatchingClickListener(provider, data, 11));
                } else {
                    cardLayout.setOnClickListener(null);
                }
                break;
            }
            default: {
                BaseWidget source = this.source;
                ConstraintLayout provider = this.layout;
                // The document comes from KEY_TWO. A missing owner timestamp falls back to
                // Timestamp.DEFAULT_INSTANCE, so toDate never receives null.
                Document document = (Document) data.extensions.get(ContextKeys.KEY_TWO);
                Timestamp owner = document.owner;
                Date date = CompanionUtil.toDate(owner == null ? Timestamp.DEFAULT_INSTANCE : owner);
                TransportationCardLayout layout = (TransportationCardLayout) provider;
                TextView titleView = layout.titleView;
                // checkNotNull throws a NullPointerException if the layout has not set this view
                // yet; the same holds for the other three views.
                Preconditions.checkNotNull(titleView);
                titleView.setText(layout.getContext().getString(2132018330,
                        document.author,
                        document.summary));
                TextView subtitleView = layout.subtitleView;
                Preconditions.checkNotNull(subtitleView);
                Context context = layout.getContext();
                // A missing createdAt or updatedAt is replaced by
                // KeyValueMessage.DEFAULT_INSTANCE, so reading key never happens on null.
                Object[] args = new Object[2];
                KeyValueMessage createdAt = document.createdAt;
                if (createdAt == null) {
                    createdAt = KeyValueMessage.DEFAULT_INSTANCE;
                }
                args[0] = createdAt.key;
                KeyValueMessage updatedAt = document.updatedAt;
                if (updatedAt == null) {
                    updatedAt = KeyValueMessage.DEFAULT_INSTANCE;
                }
                args[1] = updatedAt.key;
                subtitleView.setText(context.getString(2132018331,
                                                       args));
                TextView timeView = layout.timeView;
                Preconditions.checkNotNull(timeView);
                // One string combines a date-and-time form and a time-only form of the same date,
                // both in the device's default time zone.
                timeView.setText(layout.getContext().getString(2132018328,
                                      CardTextUtil.formatDateAndTime(layout.getContext(),
                                                                  date,
                                                                  TimeZone.getDefault()),
                                      CardTextUtil.formatTimeOnly(layout.getContext(),
                                                                  date,
                                                                  TimeZone.getDefault())));
                TextView detailView = layout.detailView;
                Preconditions.checkNotNull(detailView);
                Context context2 = layout.getContext();
                KeyValueMessage createdAt2 = document.createdAt;
                // The detail line uses only the createdAt key, with the same default fallback.
                detailView.setText(context2.getString(2132018329,
                                            new Object[]{
                                                    (createdAt2 == null ? KeyValueMessage.DEFAULT_INSTANCE : createdAt2).key,
                                            }));
                // Clicks carry the document and code 13.
                layout.setOnClickListener(new DispatchingClickListener((TransportationCardFactory) source,
                                                document,
                                                13));
            }
        }
    }
}
