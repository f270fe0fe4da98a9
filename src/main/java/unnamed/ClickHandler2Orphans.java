/*
 * Turns a click into a drawer call: for action 4 it takes the clicked view's position from the
 * adapter's drawer view, adjusts it, and passes it on unless it is -1; any other action returns
 * without effect.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import androidx.wear.widget.drawer.WearableActionDrawerView;

/**
 * The ClickHandler2 case that no existing class constructs (split from it).
 * Out of the build.
 */
public final class ClickHandler2Orphans {
    private final int action;
    final Object target;


    public final void onClick(View v) {
        switch (this.action) {
            case 4:
                final ActionListAdapter adapter = (ActionListAdapter)this.target;
                final int c2 = adapter.drawerView.a.c(v);
                final WearableActionDrawerView d = ((ActionListAdapter)this.target).drawerView;
                int n2;
                if (d.g()) {
                    n2 = 1;
                } else {
                    n2 = 0;
                }
                // One is subtracted when g() holds: position 3 becomes 2, while position 0 becomes
                // -1 and only logs a warning.
                final int n3 = c2 - n2;
                if (n3 != -1) {
                    d.d(n3);
                    return;
                }
                Log.w("WearableActionDrawer", "invalid child position");
                return;

        }
    }
}
