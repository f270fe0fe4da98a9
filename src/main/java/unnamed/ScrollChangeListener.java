/*
 * Adapts View scroll callbacks to the owner's onScroll, dropping the scroll offsets, with one call
 * per scroll change.
 */
package unnamed;

import android.view.View;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final ScrollTracker owner;

    public ScrollChangeListener(ScrollTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.owner.onScroll();
    }
}
