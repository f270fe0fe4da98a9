/*
 * Runs an AnimatedVectorDrawable on a view's handler and listens to it as its Animatable2
 * callback. scheduleStart runs startRunnable at once, or posts it after startDelay when a delay is
 * set or the view is in layout. stopAnimation and restartAnimation both go through
 * scheduleTransition, which drops a pending start and runs a DeferredAction, posting it instead
 * during layout. The public fields are shared state for those runnables.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawable wrapper for AnimatedVectorDrawable, handling delay and setting animation callbacks.
 */
public final class AnimatedVectorDrawableHost extends Animatable2.AnimationCallback {

    private final String tag;
    public final View view;
    private final AmbientSettings2 ambientConfig;
    public final Handler handler;
    public int currentState;
    public final Runnable startRunnable;
    public AnimatedVectorDrawable drawable;
    public long startDelay;
    public long lastStartTime;
    public boolean endPending;
    public boolean restartPending;
    public final List listeners;

    public AnimatedVectorDrawableHost(String tag, AmbientSettings2 ambientSettings, View view, Handler handler, AnimatedVectorDrawable drawable) {
        // -1 is the value before any state has been recorded.
        this.currentState = -1;
        this.listeners = new ArrayList();
        this.startRunnable = new DispatchRunnable5(this, 15, null);

        this.tag = tag;
        this.ambientConfig = ambientSettings;
        this.view = view;
        this.handler = handler;
        this.drawable = drawable;

        if (drawable != null) {
            drawable.registerAnimationCallback(this);
        }

    }

    /**
     * Unregistering first keeps a replaced drawable from calling back into this host; the new
     * drawable must be non-null because it is registered without a check.
     */
    public final void setDrawable(AnimatedVectorDrawable drawable) {
        AnimatedVectorDrawable oldDrawable = this.drawable;
        if (oldDrawable != null) {
            oldDrawable.unregisterAnimationCallback(this);
        }

        this.drawable = drawable;
        drawable.registerAnimationCallback(this);
    }

    public final void scheduleStart() {
        boolean startNow;
        this.restartPending = false;
        // Example: with startDelay 0 outside layout the start runs synchronously; with startDelay
        // 0 during layout it is posted to a later handler message.
        if (view.isInLayout() || startDelay != 0L) {
            startNow = false;
        } else {
            startNow = true;
        }

        if (startNow) {
            this.startRunnable.run();
        } else {
            this.handler.postDelayed(this.startRunnable, startDelay);
        }
    }

    public final void stopAnimation() {
        this.scheduleTransition(false);
    }

    private final void scheduleTransition(boolean start) {
        Runnable targetRunnable = new DeferredAction(this, start, 5);

        // if the AVD is still running and we're trying to start/stop it,
        // mark the AVD as "restart pending"

        if (this.drawable.isRunning()) {
            this.restartPending = true;
        }

        // Removing the start runnable keeps a start scheduled by scheduleStart from firing after
        // this stop or restart.
        this.handler.removeCallbacks(this.startRunnable);
        if (view.isInLayout()) {
            this.handler.post(targetRunnable);
        } else {
            targetRunnable.run();
        }
    }

    public final void restartAnimation() {
        this.scheduleTransition(true);
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // Only the first end posts a dispatch; later ends post nothing while endPending remains
        // true.
        if (endPending) {
            return;
        }

        endPending = true;
        handler.post(new DispatchRunnable5(this, 14));
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        // A start during ambient mode triggers an immediate stop request and is logged as an
        // error.
        if (ambientConfig.inAmbientMode) {
            stopAnimation();
            Log.e("AVDLooper", "Draw " + tag + " in AmbientMode.");
        }
    }
}
