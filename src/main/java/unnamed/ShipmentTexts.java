/*
 * Builds the display strings of a shipment card from ShipmentData: the first item's text, a label
 * for the remaining items, a title from the order's shipment info, and a relative-day text for the
 * start of the delivery window. Each static method works on its own. Nested fields that may be
 * null are read through their DEFAULT_INSTANCE, and missing data gives an empty string or a
 * fallback resource string. The day text compares the starts of calendar days in the given time
 * zone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.home.jovi.pips.data.ShipmentData;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The texts of a shipment card: title, first item, further items and days until delivery. Split
 * from CompanionUtil.
 */
public final class ShipmentTexts {

    public static String getFirstItemText(final ShipmentData shipmentData) {
        // An empty item list, or a first item whose text is empty, gives "".
        if (shipmentData.getProductGroup().items.size() <= 0
                || ((ItemText) shipmentData.getProductGroup().items.get(0)).text.isEmpty()) {
            return "";
        }
        return ((ItemText) shipmentData.getProductGroup().items.get(0)).text;
    }

    public static String getMoreItemsLabel(final Resources resources, final ShipmentData shipmentData) {
        // With three or more items the label is a quantity string that counts every item but the
        // first, so 4 items give n = 3. Exactly two items give the second item's own text, and one
        // or none give "".
        if (shipmentData.getProductGroup().items.size() > 2) {
            final int n = shipmentData.getProductGroup().items.size() - 1;
            return resources.getQuantityString(2131886095, n, Integer.valueOf(n));
        }
        if (shipmentData.getProductGroup().items.size() == 2) {
            return ((ItemText) shipmentData.getProductGroup().items.get(1)).text;
        }
        return "";
    }

    public static String getShipmentTitle(final Resources resources, final ShipmentData shipmentData) {
        // A null shipmentInfo reads as DEFAULT_INSTANCE, and an empty name falls back to a string
        // resource.
        if ((shipmentData.getOrderInfo().shipmentInfo == null ? OrderShipmentInfo.DEFAULT_INSTANCE
                : shipmentData.getOrderInfo().shipmentInfo).name.isEmpty()) {
            return resources.getString(2132017394);
        }
        return (shipmentData.getOrderInfo().shipmentInfo == null ? OrderShipmentInfo.DEFAULT_INSTANCE
                : shipmentData.getOrderInfo().shipmentInfo).name;
    }

    /**
     * The clock comes from valuePair.primary and the Context for strings from valuePair.secondary.
     * s is a time-zone ID, which TimeZone.getTimeZone maps to GMT when it is unknown.
     */
    public static String getDaysUntilDelivery(final ShipmentData shipmentData, final HomeHelper valuePair, final String s) {
        final DeliveryInfo details = shipmentData.getProductGroup().details;
        final RangePair range = (details == null ? DeliveryInfo.DEFAULT_INSTANCE : details).deliveryWindow;
        final ComplicationSize start = (range == null ? RangePair.DEFAULT_INSTANCE : range).start;
        // Without a valid window start there is no day text.
        if (!DateChecks.isValidDate(start == null ? ComplicationSize.DEFAULT_INSTANCE : start)) {
            return "";
        }
        final DeliveryInfo details2 = shipmentData.getProductGroup().details;
        final RangePair range2 = (details2 == null ? DeliveryInfo.DEFAULT_INSTANCE : details2).deliveryWindow;
        final ComplicationSize start2 = (range2 == null ? RangePair.DEFAULT_INSTANCE : range2).start;
        final long time = CompanionUtil.toDateFromCivil(start2 == null ? ComplicationSize.DEFAULT_INSTANCE : start2).getTime();
        final TimeZone timeZone = TimeZone.getTimeZone(s);
        // Both instants are cut to the start of their day in the same zone, so only calendar days
        // count and not the hours between them.
        final long time2 = CompanionUtil.startOfDay(new Date(((ElapsedTimes) valuePair.primary).now()), timeZone).getTime();
        final long time3 = CompanionUtil.startOfDay(new Date(time), timeZone).getTime();
        // A delivery start on today's date gets a single fixed string.
        if (time2 == time3) {
            return ((Context) valuePair.secondary)
                    .getString(2132018236);
        }
        // For a future day, a delivery start three days ahead gives 259200000 ms, so n = 3 in the
        // plural string.
        if (time3 > time2) {
            // Rounded to the nearest whole day, so a 23- or 25-hour day still counts as one.
            final int n = (int) Math.round((time3 - time2) / (double) TimeUnit.DAYS.toMillis(1));
            return ((Context) valuePair.secondary).getResources()
                    .getQuantityString(2131886097, n, Integer.valueOf(n));
        }
        // For a past day the plural string counts days since, so a start two days back gives n2 =
        // 2.
        final int n2 = (int) Math.round((time2 - time3) / (double) TimeUnit.DAYS.toMillis(1));
        return ((Context) valuePair.secondary).getResources()
                .getQuantityString(2131886096, n2, Integer.valueOf(n2));
    }
}
