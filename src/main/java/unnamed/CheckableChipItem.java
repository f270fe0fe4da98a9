/*
 * Holds the state of one checkable chip row: its icon, label, an integer that click handling
 * passes on, and a checked flag. Changing the flag through setChecked or toggle notifies the
 * registered listeners, but only when the value actually changes.
 */
package unnamed;

import android.util.ArraySet;

import com.google.common.collect.ImmutableSet;
import java.util.Iterator;
import java.util.Set;

public final class CheckableChipItem implements ListItem, CheckableItem {
    public boolean checked;
    public final CheckableKind chipData;
    /**
     * Raw set; setChecked casts each element to CheckedChangeListener, so only such listeners can
     * be added.
     */
    public final Set listeners;
    /**
     * Starts at -1 and is returned by getId; nothing in this class assigns it.
     */
    public int id;
    public final int iconResId;
    public final CharSequence label;
    /**
     * Not what getViewType returns, which is always 4; ChipCheckListener and
     * DispatchingClickListener kind 4 read this field as an id.
     */
    public final int viewType;

    public CheckableChipItem(int viewType, CheckableKind chipData, int iconResId, CharSequence label) {
        this.listeners = new ArraySet();
        this.id = -1;
        this.viewType = viewType;
        this.chipData = chipData;
        this.iconResId = iconResId;
        this.label = label;
    }

    @Override
    public final int getViewType() {
        return 4;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final void setChecked(boolean z) {
        if (this.checked != z) {
            this.checked = z;
            // Iterates over a snapshot of the listeners.
            Iterator it = ImmutableSet.copyOf(this.listeners).iterator();
            while (it.hasNext()) {
                ((CheckedChangeListener) it.next()).onCheckedChanged(this, this.checked);
            }
        }
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }
}
