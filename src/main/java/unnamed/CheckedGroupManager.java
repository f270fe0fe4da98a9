/*
 * Keeps at most one checked child among children, an id-to-item map, with checkedId -1 for none.
 * Children report changes through childListener into onChildChecked. That method unchecks the
 * previous child silently, then records the new id with check, which tells listener about each
 * change.
 */
package unnamed;

import android.widget.Checkable;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Map;
import java.util.Set;

public final class CheckedGroupManager {
    public CheckedChangeListener listener;
    public final Map children = new ArrayMap();
    public final CheckedChangeListener childListener = new CheckedChangeAdapter(this, 0);
    private final Set pendingIds = new ArraySet();
    public int checkedId = -1;

    /**
     * The same id is a no-op. Otherwise the old id is reported unchecked before the new one is
     * reported checked; -1 and unknown ids are skipped by notifyChild.
     */
    public final void check(int i) {
        int i2 = this.checkedId;
        if (i2 == i) {
            return;
        }
        notifyChild(i2, false);
        this.checkedId = i;
        notifyChild(this.checkedId, true);
    }

    /**
     * Example: with checkedId 3 and child 5 checked, child 3 is unchecked silently and then
     * check(5) runs. If child 3 itself is unchecked, check(-1) clears the selection.
     */
    public final void onChildChecked(int i, boolean z) {
        int i2 = this.checkedId;
        boolean containsKey = this.children.containsKey(i);
        boolean z2 = i2 == i;
        if (containsKey) {
            setCheckedSilently(this.checkedId, z2 && z);
        }
        check((z2 && !z) ? -1 : i);
    }

    public final void notifyChild(int i, boolean z) {
        CheckableItem checkableItem;
        if (this.listener == null || (checkableItem = (CheckableItem) this.children.get(i)) == null) {
            return;
        }
        this.listener.onCheckedChanged(checkableItem, z);
    }

    // Guards against re-entrant updates for the same id.
    public final void setCheckedSilently(int i, boolean z) {
        if (this.pendingIds.contains(Integer.valueOf(i))) {
            return;
        }
        // The id stays in pendingIds only for the duration of setChecked, so a callback for the
        // same id returns at once.
        this.pendingIds.add(Integer.valueOf(i));
        Checkable checkable = (Checkable) this.children.get(i);
        if (checkable != null) {
            checkable.setChecked(z);
        }
        this.pendingIds.remove(Integer.valueOf(i));
    }
}
