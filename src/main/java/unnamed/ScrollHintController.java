package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.google.common.base.Preconditions;

/**
 * The launcher list's drag session: turns rotary input into list scrolling and flings. Its
 * handler runs on the main looper.
 */
public final class ScrollHintController
{
    public final Handler handler;
    public LauncherScrollController controller;
    public float lastVelocity;
    public boolean tracking;
    public boolean flingScheduled;
    public boolean settling;
    public boolean flinging;
    public final Runnable flingRunnable;
    public final Runnable idleRunnable;
    public final Runnable settleRunnable;
    public final RotaryScrollHelper deltaSource;
    public final VelocityTrackerHolder velocity;
    public final int maxVelocity;
    public int trackedY;
    
    public ScrollHintController(final RotaryScrollHelper rotaryScrollHelper, final VelocityTrackerHolder velocity, final int maxVelocity) {
        this.handler = new Handler(Looper.getMainLooper());
        this.tracking = false;
        this.flingScheduled = false;
        this.settling = false;
        this.flinging = false;
        this.flingRunnable = this::finishScroll;
        // Ends the drag: tracking stops and the velocity tracker is released.
        this.idleRunnable = () -> {
            this.tracking = false;
            endTracking();
        };
        this.settleRunnable = () -> this.settling = false;
        Preconditions.checkNotNull(rotaryScrollHelper);
        this.deltaSource = rotaryScrollHelper;
        this.velocity = velocity;
        this.maxVelocity = maxVelocity;
        this.trackedY = 1000;
    }
    
    public final void finishScroll() {
        final LauncherScrollController controller = this.controller;
        // Scrolls by 75% of lastVelocity. Example: 200 gives 150 px.
        final float distance = this.lastVelocity * 0.75f;
        controller.recyclerView.smoothScrollBy(0, (int)distance);
        this.tracking = false;
        this.settling = true;
        // The fling counts as running as soon as it starts. settleRunnable is posted 200 ms later.
        this.flinging = true;
        this.flingScheduled = false;
        endTracking();
        this.handler.postDelayed(this.settleRunnable, 200L);
    }

    /** The tracker is released; the next drag obtains a new one. */
    private void endTracking() {
        if (this.velocity.velocityTracker != null) {
            this.velocity.velocityTracker.recycle();
            this.velocity.velocityTracker = null;
        }
    }
}
