/*
 * Binds a parsed ItemMessage to a hotel detail layout. The constructor hands the base
 * ProtoDetailType a shared parser and a layout id. bindView then sets the name text, formats a
 * time from the primary item into addressText and one from the secondary item into ratingText, and
 * puts the url into priceText. It shows the account name and passes rows from HotelDetailRows
 * through the CardSelector into the chip container. A missing primary or secondary item gives
 * setTextOrHide an empty string.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;

import com.google.protobuf.Timestamp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.ui.hotel.HotelDetailLayout;
import com.google.common.base.Preconditions;

public final class HotelDetailBinder extends ProtoDetailType
{

    private final HomeHelper timeFormatter;
    private final ChipListBinder headerBinder;
    private final CardSelector provider;
    private final HomeHelper dateFormatter;

    // Lazily creates the shared parser for the hotel message.
    private static Parser parser() {
        // Double-checked locking. The unsynchronized read skips the lock once the parser exists,
        // and the second read inside the lock stops two threads from each creating a parser.
        Parser parser = ItemMessage.PARSER;
        if (parser == null) {
            synchronized (ItemMessage.class) {
                parser = ItemMessage.PARSER;
                if (parser == null) {
                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ItemMessage.DEFAULT_INSTANCE);
                    ItemMessage.PARSER = parser;
                }
            }
        }
        return parser;
    }

    public HotelDetailBinder(final HomeHelper timeFormatter, final ChipListBinder headerBinder, final CardSelector provider, final HomeHelper dateFormatter) {
        super(parser(), 2131624052);
        this.timeFormatter = timeFormatter;
        this.headerBinder = headerBinder;
        this.provider = provider;
        this.dateFormatter = dateFormatter;
    }

    @Override
    protected final void bindView(final View view, final Object o) {
        final ItemMessage hotelData = (ItemMessage)o;
        final HotelDetailLayout hotelDetailLayout = (HotelDetailLayout)view.findViewById(2131427906);
        // Throws NullPointerException at once if the inflated view lacks the hotel layout.
        Preconditions.checkNotNull(hotelDetailLayout);
        final ViewGroup container = (ViewGroup)hotelDetailLayout.findViewById(2131428345);
        // The container must be set before setChips, at the end of bindView, fills it with the
        // filtered rows.
        this.headerBinder.setContainer(container, LayoutInflater.from(view.getContext()));
        final HomeHelper timeFormatter = this.timeFormatter;
        CardTextUtil.setTextOrHide(hotelDetailLayout.nameText, hotelData.name);
        final TextView addressText = hotelDetailLayout.addressText;
        final Item primary = hotelData.primary;
        final Object o2 = "";
        String x;
        if (primary != null) {
            final Timestamp primaryTime = primary.detail;
            // A missing detail falls back to Timestamp.DEFAULT_INSTANCE. Start and end are the same instant, so a
            // single moment is formatted.
            final long n = CompanionUtil.toMillis((primaryTime == null) ? Timestamp.DEFAULT_INSTANCE : primaryTime);
            x = timeFormatter.formatDateRange(n, n, ((primary == null) ? Item.DEFAULT_INSTANCE : primary).name, 524304);
        }
        else {
            x = "";
        }
        CardTextUtil.setTextOrHide(addressText, x);
        final TextView ratingText = hotelDetailLayout.ratingText;
        final Item secondary = hotelData.secondary;
        String x2;
        if (secondary != null) {
            // Same steps as for the primary item: a missing timestamp falls back to the default
            // instance, and one instant is formatted.
            final Timestamp secondaryTime = secondary.detail;
            final long n2 = CompanionUtil.toMillis((secondaryTime == null) ? Timestamp.DEFAULT_INSTANCE : secondaryTime);
            x2 = timeFormatter.formatDateRange(n2, n2, ((secondary == null) ? Item.DEFAULT_INSTANCE : secondary).name, 524304);
        } else {
            // o2 holds the empty string, the same fallback used for a missing primary item.
            x2 = (String)o2;
        }

        CardTextUtil.setTextOrHide(ratingText, x2);
        CardTextUtil.setTextOrHide(hotelDetailLayout.priceText, hotelData.url);
        this.dateFormatter.showAccountName((TextView)hotelDetailLayout.findViewById(2131427487));
        // filter2 narrows the hotel rows before setChips renders them in the container set up
        // above.
        this.headerBinder.setChips(this.provider.filter2(HotelDetailRows.buildRows(hotelData)));
    }
}
