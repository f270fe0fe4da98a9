/*
 * Adapts ActionModeCallback calls to a framework callback on a PopupWindow2 host. Each call
 * unwraps the stored FrameworkActionModeCallbackWrapper and converts the action mode with
 * createActionMode. It converts the menu or item with getMenuWrapper or MenuItemConverter, then
 * forwards to the inner callback. Destroy also tears down host state.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

final class ActionModeCallbackWrapper implements ActionModeCallback {
    /**
     * Every method casts this to FrameworkActionModeCallbackWrapper, so any other
     * ActionModeCallback passed in fails with ClassCastException on first use.
     */
    private final ActionModeCallback callback;
    final PopupWindow2 host;

    public ActionModeCallbackWrapper(PopupWindow2 host, ActionModeCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final boolean onActionItemClicked(ActionModeWrapper actionModeWrapper, MenuItem menuItemLegacy) {
        FrameworkActionModeCallbackWrapper cb = (FrameworkActionModeCallbackWrapper) this.callback;
        return cb.callback.onActionItemClicked(cb.createActionMode(actionModeWrapper),
                new MenuItemConverter(cb.context, (CompatMenuItem) menuItemLegacy));
    }

    @Override
    public final void onDestroyActionMode(ActionModeWrapper actionModeWrapper) {
        FrameworkActionModeCallbackWrapper cb = (FrameworkActionModeCallbackWrapper) this.callback;
        cb.callback.onDestroyActionMode(cb.createActionMode(actionModeWrapper));
        // Queued hideRunnable posts on the decor view are dropped only when the host has an action
        // mode trigger.
        if (this.host.actionModeTrigger != null) {
            PopupWindow2 host = this.host;
            host.window.getDecorView().removeCallbacks(host.hideRunnable);
        }
        if (this.host.actionModeBar != null) {
            this.host.prepareHide();
            PopupWindow2 host2 = this.host;
            // Fade the action mode bar out before it is removed.
            Animator fadeAnimation = ViewAnimations.animate(host2.actionModeBar);
            fadeAnimation.setAlpha(0.0f);
            host2.fadeAnimation = fadeAnimation;
            // The listener is set through the host field just assigned, and it receives this
            // wrapper so it can reach the host.
            this.host.fadeAnimation.setAnimationListener(new FadeOutListener(this));
        }
        // Cleared before the anchor refresh and onActionModeFinished, so both run with no action
        // mode recorded on the host.
        this.host.actionMode = null;
        ViewHelper.refresh(this.host.actionModeAnchor);
        this.host.onActionModeFinished();
    }

    @Override
    public final boolean onCreateActionMode(ActionModeWrapper actionModeWrapper, Menu menuApi) {
        FrameworkActionModeCallbackWrapper cb = (FrameworkActionModeCallbackWrapper) this.callback;
        return cb.callback.onCreateActionMode(cb.createActionMode(actionModeWrapper), cb.getMenuWrapper(menuApi));
    }

    @Override
    public final void onPrepareActionMode(ActionModeWrapper actionModeWrapper, Menu menuLegacy) {
        // Here the anchor is refreshed before the inner callback runs.
        ViewHelper.refresh(this.host.actionModeAnchor);
        FrameworkActionModeCallbackWrapper cb = (FrameworkActionModeCallbackWrapper) this.callback;
        cb.callback.onPrepareActionMode(cb.createActionMode(actionModeWrapper), cb.getMenuWrapper(menuLegacy));
    }
}
