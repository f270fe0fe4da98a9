package unnamed;

import android.animation.ValueAnimator;

import com.google.android.clockwork.common.wearable.wearmaterial.list.FadingWearableRecyclerView;

/**
 * Animator update listener; kind picks the work. Kind 5: each frame of a FadingWearableRecyclerView's
 * enter animation redraws the list, which also re-applies its scroll effect.
 */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    private final int kind;
    private final Object target;

    public AnimatorUpdateAdapter(FadingWearableRecyclerView view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 5:
                ((FadingWearableRecyclerView) this.target).invalidate();
                return;
            default:
                throw new IllegalStateException("Unknown AnimatorUpdateAdapter kind " + this.kind);
        }
    }
}
