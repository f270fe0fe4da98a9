/*
 * Reports an animation's end to a CompletionCallback as the value 1, only while the public pending
 * flag is true.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AnimationEndListener extends Animatable2.AnimationCallback {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    private final CompletionCallback callback;

    public AnimationEndListener(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // compareAndSet clears the flag as it reads it, so repeated end events after one arming
        // report only once.
        if (this.pending.compareAndSet(true, false)) {
            this.callback.onComplete(1);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
    }
}
