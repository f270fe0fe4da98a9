/*
 * Reapplies the watch face overlay whenever the view's layout changes, provided the listener was
 * built with kind 8.
 */
package unnamed;

import android.view.View;

/**
 * Applies the watch face overlay after a layout change (split from LayoutChangeHandler, kind 8).
 */
public final class OverlayLayoutListener implements View.OnLayoutChangeListener {
    private final int kind;
    public final Object target;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only kind 8 acts; any other kind makes layout changes do nothing, and the new and old
        // bounds are never read.
        switch (this.kind) {
            case 8:
                ((WatchFaceOverlayUi) this.target).applyOverlay();
                break;
        }
    }

    public OverlayLayoutListener(WatchFaceOverlayUi target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
