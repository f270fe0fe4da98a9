/*
 * One Runnable class for three WearableListView actions chosen by kind: 0 calls aO, 1 stores the
 * child at index a() in ae and marks it pressed, and any other value calls aN(false).
 */
package unnamed;

import android.support.wearable.view.WearableListView;
import android.util.Log;

public final class ListPressRunnable implements Runnable {
    final WearableListView listView;
    private final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.listView.aO();
                return;
            case 1:
                // Children may be removed between posting and running, so the child is looked up
                // only when some exist; otherwise a warning is logged.
                if (this.listView.getChildCount() > 0) {
                    this.listView.ae = this.listView.getChildAt(this.listView.a());
                    this.listView.ae.setPressed(true);
                    return;
                }
                Log.w("WearableListView", "mPressedRunnable: the children were removed, skipping.");
                return;
            default:
                this.listView.aN(false);
                return;
        }
    }

    public ListPressRunnable(WearableListView wearableListView, int i) {
        this.kind = i;
        this.listView = wearableListView;
    }
}
