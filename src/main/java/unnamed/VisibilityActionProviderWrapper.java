/*
 * Wraps an ActionProvider so that menu calls pass straight through to it and its visibility
 * changes reach a host. attachController stores the holder and registers this wrapper as the
 * provider's visibility listener, so forwarding begins only after that call.
 */
package unnamed;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

final class VisibilityActionProviderWrapper extends ActionProviderWrapper implements ActionProvider.VisibilityListener {
    /**
     * Null until attachController runs; a visibility callback that arrives while this is null is
     * dropped.
     */
    private MultiTargetHolder controller;

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        MultiTargetHolder controller = this.controller;
        if (controller != null) {
            ((AmbientModeHost) controller.a).owner.onVisibilityChanged();
        }
    }

    public VisibilityActionProviderWrapper(ActionProvider actionProvider) {
        super(actionProvider);
    }

    @Override
    public final View onCreateActionView(MenuItem forItem) {
        return provider.onCreateActionView(forItem);
    }

    @Override
    public final boolean isVisible() {
        return provider.isVisible();
    }

    @Override
    public final boolean overridesItemVisibility() {
        return provider.overridesItemVisibility();
    }

    @Override
    public final void attachController(MultiTargetHolder controller) {
        this.controller = controller;
        provider.setVisibilityListener(this);
    }
}
