/*
 * Builds the world clock's zone list from four parallel arrays, where index i of each describes
 * one zone. Each zone becomes a TimeZoneItem with its display name and current offset. The items
 * are sorted by offset, then by zone, and bucketed by continent into SortableProviderInfo groups.
 * The groups are then sorted with a default-locale Collator, while items keep their sorted order
 * within each group.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Comparator;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public final class TimeZoneGroups {
    private final Drawable groupIcon;
    private final Drawable zoneIcon;

    public List groups;

    public TimeZoneGroups(Drawable groupIcon, Drawable zoneIcon, String[] continents,
                          String[] zones, String[] zoneCodes, String[] timezoneIds) {
        int length = zones.length;
        // Mismatched lengths are rejected before any field is set.
        if (length != continents.length || length != zoneCodes.length || length != timezoneIds.length) {
            throw new IllegalArgumentException("The size of continents, zones, zoneCodes, timezoneIds must be same.");
        }

        this.groupIcon = groupIcon;
        this.zoneIcon = zoneIcon;

        List<TimeZoneItem> items = new ArrayList(length);
        Date currentDate = new Date();
        for (int i = 0; i < zones.length; i++) {
            // An unknown id yields GMT, so the stored id comes from getID rather than from the
            // array.
            TimeZone timezone = TimeZone.getTimeZone(timezoneIds[i]);
            // Name and offset use one shared instant, so the short display name (style 0) matches
            // whether daylight time applies now.
            TimeZoneItem item = new TimeZoneItem(zoneIcon, continents[i], timezone.getID(), zones[i],
                    zoneCodes[i], timezone.getDisplayName(timezone.inDaylightTime(currentDate), 0), timezone.getOffset(currentDate.getTime()));
            items.add(item);
        }

        Collections.sort(items);

        List<SortableProviderInfo> groups = new ArrayList();
        for (TimeZoneItem item : items) {
            String groupTitle = item.continent;
            SortableProviderInfo group = null;
            Iterator iterator = groups.iterator();
            // Linear search of the groups built so far; each continent gets one group, created at
            // its first item.
            while (iterator.hasNext()) {
                SortableProviderInfo sortableProviderInfo = (SortableProviderInfo) iterator.next();
                if (sortableProviderInfo.title.equals(groupTitle)) {
                    group = sortableProviderInfo;
                    break;
                }
            }

            if (group == null) {
                group = new SortableProviderInfo(this.groupIcon, item.continent);
                groups.add(group);
            }
            group.items.add(item);
        }

        Collator collator = Collator.getInstance(Locale.getDefault());
        groups.sort(Comparator.comparing(
                SwitchFunction.function11, new SortingComparator(collator, 1)));

        this.groups = groups;
    }
}
