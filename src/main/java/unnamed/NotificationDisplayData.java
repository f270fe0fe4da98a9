/*
 * A mutable holder for the display fields of one entry: text, icon, extras, priority, flags and a
 * list of items.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class NotificationDisplayData
{
    public String action;
    public String contentDescription;
    public String description;
    public byte flags;
    public Bundle extras;
    public Icon icon;
    public ImmutableList items;
    public String label;
    public int priority;
    public String subtitle;

    public final void setItems(final List list) {
        // ImmutableList.copyOf takes a copy, so later changes to the caller's list do not show up
        // here. It throws on a null list or on null elements.
        this.items = ImmutableList.copyOf(list);
    }
}
