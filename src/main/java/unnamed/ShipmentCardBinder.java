/*
 * Fills a shipment detail view from ShipmentData. bindView sets up the chip container and the
 * account name, then sets an icon with a content description and a title. It then fills view pairs
 * that are shown or hidden together: delivery window, detail text, summary text and order date. It
 * also sets a status string and an item list. Each nested proto message is read through a null
 * check that falls back to its DEFAULT_INSTANCE, so missing data produces default values instead
 * of exceptions. Dates are formatted in the device's default time zone by the HomeHelper held in
 * timeFormatter.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.home.jovi.pips.data.ShipmentData;
import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;

import java.util.TimeZone;

public final class ShipmentCardBinder extends ParcelableDetailType
{

    /**
     * Formats both the delivery window and the order date.
     */
    private final HomeHelper timeFormatter;
    /**
     * Filters the ShipmentRows output before headerBinder displays it.
     */
    private final CardSelector rowBuilder;
    private final ChipListBinder headerBinder;
    /**
     * Used here only to show the account name.
     */
    private final HomeHelper dateFormatter;

    public ShipmentCardBinder(final HomeHelper timeFormatter, final CardSelector rowBuilder, final ChipListBinder headerBinder, final HomeHelper dateFormatter) {
        this.timeFormatter = timeFormatter;
        this.rowBuilder = rowBuilder;
        this.headerBinder = headerBinder;
        this.dateFormatter = dateFormatter;
    }

    @Override
    protected final void bindView(final View view, final Object o) {
        final ShipmentData shipmentData = (ShipmentData)o;
        final ImageView imageView = (ImageView)view.findViewById(2131427631);
        final ViewGroup container = (ViewGroup)view.findViewById(2131428345);
        // setContainer must come before setChips, two lines below, which adds chips to this
        // container.
        this.headerBinder.setContainer(container, LayoutInflater.from(view.getContext()));
        this.dateFormatter.showAccountName((TextView)view.findViewById(2131427487));
        this.headerBinder.setChips(this.rowBuilder.filter2(ShipmentRows.buildRows(shipmentData)));
        // The circled icon is built from two resource ids. It is replaced on every bind, together
        // with its content description.
        imageView.setImageDrawable(CircledIconDrawable.createWithConfiguration(view.getResources(), 2131231799, 2131101083));
        imageView.setContentDescription(view.getResources().getString(2132017987));
        final TextView textView = (TextView)view.findViewById(2131428129);
        textView.setText(ShipmentTexts.getShipmentTitle(view.getResources(), shipmentData));
        final TextView textView2 = (TextView)view.findViewById(2131428121);
        final TextView textView3 = (TextView)view.findViewById(2131428120);
        // The default zone id is read once and reused for both the delivery window and the order
        // date.
        final String id = TimeZone.getDefault().getID();
        final DeliveryInfo details = shipmentData.getProductGroup().details;
        final RangePair range = ((details == null) ? DeliveryInfo.DEFAULT_INSTANCE : details).deliveryWindow;
        final RangePair rangePair = (range == null) ? RangePair.DEFAULT_INSTANCE : range;
        final ComplicationSize start = rangePair.start;
        // The window is shown only when both start and end are present and pass DateChecks.isValidDate. Otherwise
        // both views are GONE.
        if (start != null && DateChecks.isValidDate(start)) {
            final ComplicationSize end = rangePair.end;
            if (end != null && DateChecks.isValidDate(end)) {
                final HomeHelper timeFormatter = this.timeFormatter;
                // The window is read again from shipmentData, with the same DEFAULT_INSTANCE
                // fallbacks. The values therefore match the start and end that were just
                // validated.
                final DeliveryInfo details2 = shipmentData.getProductGroup().details;
                final RangePair range2 = ((details2 == null) ? DeliveryInfo.DEFAULT_INSTANCE : details2).deliveryWindow;
                final RangePair rangePair2 = (range2 == null) ? RangePair.DEFAULT_INSTANCE : range2;
                final ComplicationSize start2 = rangePair2.start;
                // toDateFromCivil turns the date into a java.util.Date, and getTime gives the
                // epoch milliseconds that formatDateRange takes.
                final long time = CompanionUtil.toDateFromCivil((start2 == null) ? ComplicationSize.DEFAULT_INSTANCE : start2).getTime();
                final DeliveryInfo details3 = shipmentData.getProductGroup().details;
                final RangePair range3 = ((details3 == null) ? DeliveryInfo.DEFAULT_INSTANCE : details3).deliveryWindow;
                final RangePair rangePair3 = (range3 == null) ? RangePair.DEFAULT_INSTANCE : range3;
                final ComplicationSize end2 = rangePair3.end;
                textView3.setText((CharSequence)timeFormatter.formatDateRange(time, CompanionUtil.toDateFromCivil((end2 == null) ? ComplicationSize.DEFAULT_INSTANCE : end2).getTime(), id, 524304));
                // textView2 and textView3 are shown together and hidden together in every branch.
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
            }
            else {
                textView2.setVisibility(View.GONE);
                textView3.setVisibility(View.GONE);
            }
        }
        else {
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        }
        final TextView textView4 = (TextView)view.findViewById(2131428127);
        final Resources resources = view.getResources();
        int status;
        // A raw status of 0 to 15 maps to 2 to 17, an offset of two; any other value maps to 0.
        switch (shipmentData.getProductGroup().status) {
            case 0:
                status = 2;
                break;
            case 1:
                status = 3;
                break;
            case 2:
                status = 4;
                break;
            case 3:
                status = 5;
                break;
            case 4:
                status = 6;
                break;
            case 5:
                status = 7;
                break;
            case 6:
                status = 8;
                break;
            case 7:
                status = 9;
                break;
            case 8:
                status = 10;
                break;
            case 9:
                status = 11;
                break;
            case 10:
                status = 12;
                break;
            case 11:
                status = 13;
                break;
            case 12:
                status = 14;
                break;
            case 13:
                status = 15;
                break;
            case 14:
                status = 16;
                break;
            case 15:
                status = 17;
                break;
            default:
                status = 0;
                break;
        }
        // 0 becomes 1, so an unrecognized raw status reaches the switch below as -1 and takes the
        // default string.
        if (status == 0) {
            status = 1;
        }
        String s = null;
        // The switch undoes the offset, so case k matches raw status k. Example: raw 3 becomes 5,
        // then case 3, which loads string 2132017974. Raw 0 becomes 0, which has no case, so it
        // takes the default string, as an unknown status does.
        switch (status - 2) {
            case 1: {
                s = resources.getString(2132017970);
                break;
            }
            case 2: {
                s = resources.getString(2132017982);
                break;
            }
            case 3: {
                s = resources.getString(2132017974);
                break;
            }
            case 4: {
                s = resources.getString(2132017979);
                break;
            }
            case 5: {
                s = resources.getString(2132017972);
                break;
            }
            case 6: {
                s = resources.getString(2132017985);
                break;
            }
            case 7: {
                s = resources.getString(2132017981);
                break;
            }
            case 8: {
                s = resources.getString(2132017977);
                break;
            }
            case 9: {
                s = resources.getString(2132017983);
                break;
            }
            case 10: {
                s = resources.getString(2132017971);
                break;
            }
            case 11: {
                s = resources.getString(2132017975);
                break;
            }
            case 12: {
                s = resources.getString(2132017976);
                break;
            }
            case 13: {
                s = resources.getString(2132017973);
                break;
            }
            case 14: {
                s = resources.getString(2132017980);
                break;
            }
            case 15: {
                s = resources.getString(2132017978);
                break;
            }
            default: {
                s = resources.getString(2132017984);
                break;
            }
        }
        textView4.setText((CharSequence)s);
        final LinearLayout linearLayout = (LinearLayout)view.findViewById(2131428124);
        // With no items the list is hidden. Otherwise it is rebuilt and shown.
        if (shipmentData.getProductGroup().items.size() > 0) {
            final LayoutInflater from = LayoutInflater.from(view.getContext());
            // Clears the rows from an earlier bind, so rebinding does not stack duplicate lines.
            linearLayout.removeAllViews();
            for (final Object next : shipmentData.getProductGroup().items) {
                // Items with empty text are skipped and add no row.
                if (((ItemText)next).text.isEmpty()) {
                    continue;
                }
                final TextView textView5 = (TextView)from.inflate(2131624128, linearLayout, false);
                // Each item becomes a bulleted line. Example: text "Book" becomes "• Book".
                textView5.setText((CharSequence)String.format("\u2022 %s", ((ItemText)next).text));
                linearLayout.addView((View)textView5);
            }
            linearLayout.setVisibility(View.VISIBLE);
        }
        else {
            linearLayout.setVisibility(View.GONE);
        }
        final TextView textView6 = (TextView)view.findViewById(2131428126);
        final TextView textView7 = (TextView)view.findViewById(2131428125);
        final DeliveryInfo details4 = shipmentData.getProductGroup().details;
        // The pair is shown only when detailText is non-empty. A missing details message counts as
        // empty through the default instance.
        if (!((details4 == null) ? DeliveryInfo.DEFAULT_INSTANCE : details4).detailText.isEmpty()) {
            final DeliveryInfo details5 = shipmentData.getProductGroup().details;
            textView7.setText((CharSequence)((details5 == null) ? DeliveryInfo.DEFAULT_INSTANCE : details5).detailText);
            textView6.setVisibility(View.VISIBLE);
            textView7.setVisibility(View.VISIBLE);
        }
        else {
            textView6.setVisibility(View.GONE);
            textView7.setVisibility(View.GONE);
        }
        final TextView textView8 = (TextView)view.findViewById(2131428131);
        final TextView textView9 = (TextView)view.findViewById(2131428130);
        final DeliveryInfo details6 = shipmentData.getProductGroup().details;
        // Same rule as detailText, applied to summaryText and its own pair of views.
        if (!((details6 == null) ? DeliveryInfo.DEFAULT_INSTANCE : details6).summaryText.isEmpty()) {
            final DeliveryInfo details7 = shipmentData.getProductGroup().details;
            textView9.setText((CharSequence)((details7 == null) ? DeliveryInfo.DEFAULT_INSTANCE : details7).summaryText);
            textView8.setVisibility(View.VISIBLE);
            textView9.setVisibility(View.VISIBLE);
        }
        else {
            textView8.setVisibility(View.GONE);
            textView9.setVisibility(View.GONE);
        }
        final TextView textView10 = (TextView)view.findViewById(2131428123);
        final TextView textView11 = (TextView)view.findViewById(2131428122);
        final Timestamp orderTime = shipmentData.getOrderInfo().timestamp;
        // The order date is shown only when DateChecks.isValidTimestamp accepts the timestamp. Start and end are the
        // same, so one date is formatted.
        if (DateChecks.isValidTimestamp((orderTime == null) ? Timestamp.DEFAULT_INSTANCE : orderTime)) {
            final HomeHelper timeFormatter2 = this.timeFormatter;
            final Timestamp orderTime2 = shipmentData.getOrderInfo().timestamp;
            // Epoch milliseconds for the order timestamp, with the default instance standing in
            // when the timestamp is null.
            final long millis = CompanionUtil.toMillis((orderTime2 == null) ? Timestamp.DEFAULT_INSTANCE : orderTime2);
            textView11.setText((CharSequence)timeFormatter2.formatDateRange(millis, millis, id, 524304));
            textView10.setVisibility(View.VISIBLE);
            textView11.setVisibility(View.VISIBLE);
        }
        else {
            textView10.setVisibility(View.GONE);
            textView11.setVisibility(View.GONE);
        }
    }
}
