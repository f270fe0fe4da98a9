package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearSnapshot;

/**
 * Keeps a snapshot in place only while its animator runs.
 */
final class SnapshotAnimatorListener extends AnimatorListenerAdapter {
    private final WearSnapshot snapshot;

    public SnapshotAnimatorListener(WearSnapshot wearSnapshot) {
        this.snapshot = wearSnapshot;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Prepares the bitmap for drawing before the first frame, so that frame does not stall on
        // it.
        this.snapshot.a.getBitmap().prepareToDraw();
        WearSnapshot wearSnapshot = this.snapshot;
        wearSnapshot.a().add(wearSnapshot.a);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // An Android cancel is followed by an end callback, so b() can run twice for one
        // animation.
        this.snapshot.b();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.snapshot.b();
    }
}
