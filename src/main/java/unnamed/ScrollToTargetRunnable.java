/*
 * Settles the list after a short swipe. It clamps the requested relative scroll so the offset
 * stays between 0 and the scroll range. It then animates with createExitAnimation, ending in
 * PickerCancelAction with that clamped amount, and scales the duration by a fraction resource.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class ScrollToTargetRunnable implements Runnable {
    public final PickerEntryAnimator owner;
    public final int offset;
    public final float progress;

    @Override
    public final void run() {
        PickerEntryAnimator owner = this.owner;
        int offset = this.offset;
        float progress = this.progress;
        int max;
        if (offset < 0) {
            // For example, a request of -300 at offset 120 is clamped to -120, stopping exactly at
            // 0.
            max = Math.max(offset, -owner.scrollable.getScrollOffset());
        } else {
            max = Math.min(offset, owner.scrollable.getScrollRange() - owner.scrollable.getScrollOffset());
        }
        AnimatorSet set = owner.createExitAnimation(max, progress, new PickerCancelAction(owner, max));
        set.addListener(owner.listener);
        set.setDuration((long) (set.getDuration() * owner.context.getResources().getFraction(2131361945, 1, 1)));
        set.start();
    }

    public ScrollToTargetRunnable(PickerEntryAnimator owner, int offset, float progress) {
        this.owner = owner;
        this.offset = offset;
        this.progress = progress;
    }
}
