/*
 * Holds one time zone entry, passing icon, zone and summary to ProviderInfo2, and orders entries
 * by offset and then by zone name.
 */
package unnamed;

import android.graphics.drawable.Drawable;

@Deprecated
public final class TimeZoneItem extends ProviderInfo2 implements Comparable {
    public final String continent;
    public final String timeZoneId;
    public final String zone;
    public final String zoneCode;
    public final int offset;

    @Override
    public final int compareTo(Object other) {
        TimeZoneItem that = (TimeZoneItem) other;
        if (that == null) {
            throw new NullPointerException("Null object is not comparable.");
        }

        int i;
        // Equal offsets fall back to zone names. Offsets are milliseconds under a day, so the
        // difference fits an int: 3,600,000 minus 0 gives a positive result.
        if (offset == that.offset) {
            i = zone.compareTo(that.zone);
        }
        else {
            i = offset - that.offset;
        }
        return i;
    }

    public TimeZoneItem(Drawable icon, String continent, String timeZoneId, String zone, String zoneCode,
                        String summary, int offset) {
        super(icon, zone, summary);
        this.continent = continent;
        this.timeZoneId = timeZoneId;
        this.zone = zone;
        this.zoneCode = zoneCode;
        this.offset = offset;
    }

}
