/*
 * Adapts an AnimatedVectorDrawableCompat to AnimationHandle by forwarding start and stop straight
 * to the drawable, with no state of its own.
 */
package unnamed;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * A wrapper for AnimatedVectorDrawableCompat.
 */
public final class AnimatedVectorHandle extends AnimationHandle {

    private final AnimatedVectorDrawableCompat drawable;

    public AnimatedVectorHandle(AnimatedVectorDrawableCompat drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void start() {
        drawable.start();
    }

    @Override
    public final void stop() {
        drawable.stop();
    }
}
