/*
 * Overrides a() to reset the owner's views. When owner.j is set and view e exists, it zeroes the
 * translation of both e and c. It then sets c to visibility 8 (View.GONE), calls c.a(false),
 * clears l, and calls ahi.c on layout b when b is present.
 */
package unnamed;

import android.support.v7.widget.ActionBarOverlayLayout;
import android.view.View;

final class HideActionBarTask extends aif {
    final fl owner;

    public HideActionBarTask(fl owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a() {
        fl owner = this.owner;
        if (owner.j) {
            View view = owner.e;
            if (view != null) {
                view.setTranslationY(0.0f);
                this.owner.c.setTranslationY(0.0f);
            }
        }
        this.owner.c.setVisibility(8);
        this.owner.c.a(false);
        fl actionBar = this.owner;
        actionBar.l = null;
        gm modeCallback = actionBar.h;
        // Callback h receives g before both fields are cleared, so a later run skips the callback
        // unless h is set again.
        if (modeCallback != null) {
            modeCallback.a(actionBar.g);
            actionBar.g = null;
            actionBar.h = null;
        }
        ActionBarOverlayLayout actionBarOverlayLayout = this.owner.b;
        if (actionBarOverlayLayout != null) {
            ahi.c(actionBarOverlayLayout);
        }
    }
}
