/*
 * Gives a view a hardware layer for the length of an animation and removes it at the end.
 * layerChanged makes sure only a layer this listener set is removed, so a view that already had a
 * layer keeps it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class LayerTypeAnimatorListener extends AnimatorListenerAdapter {
    private final View view;
    private boolean layerChanged = false;

    public LayerTypeAnimatorListener(View view) {
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Use a hardware layer while animating if the view has none yet.
        if (this.view.hasOverlappingRendering() && this.view.getLayerType() == 0) {
            this.layerChanged = true;
            // The end callback restores LAYER_TYPE_NONE.
            this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.layerChanged) {
            // Cleared so that a second end callback, or a reuse of the listener, does not reset
            // the layer again.
            this.layerChanged = false;
            this.view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
