/*
 * Shows a WearSnapshot's drawable in its parent's overlay while an animation runs and removes it
 * on end or cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearSnapshot;

final class SnapshotAnimatorListener extends AnimatorListenerAdapter {
    private final WearSnapshot snapshot;

    public SnapshotAnimatorListener(WearSnapshot wearSnapshot) {
        this.snapshot = wearSnapshot;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Prepares the bitmap for drawing before it is added to the overlay, so the first animated
        // frame does not do that work.
        this.snapshot.snapshotDrawable.getBitmap().prepareToDraw();
        WearSnapshot wearSnapshot = this.snapshot;
        wearSnapshot.getParentOverlay().add(wearSnapshot.snapshotDrawable);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // An Android cancel is followed by an end callback, so removeFromOverlay() can run twice for one
        // animation.
        this.snapshot.removeFromOverlay();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.snapshot.removeFromOverlay();
    }
}
