package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.google.common.base.Preconditions;

/**
 * Nudges the launcher list as a scroll hint. Its handler runs on the main looper.
 */
public final class ScrollHintController
{
    public final Handler handler;
    public LauncherScrollController controller;
    public float scrollDistance;
    public boolean pending;
    public boolean paused;
    public boolean hinting;
    public boolean finished;
    public final Runnable startHint;
    public final Runnable cancelHint;
    public final Runnable endHint;
    public final RotaryScrollHelper owner;
    public final CardStore jankTracker;
    public final int maxDistance;
    public int duration;
    
    public ScrollHintController(final RotaryScrollHelper rotaryScrollHelper, final CardStore cardStore, final int maxDistance) {
        this.handler = new Handler(Looper.getMainLooper());
        this.pending = false;
        this.paused = false;
        this.hinting = false;
        this.finished = false;
        this.startHint = new BugReportTask(this, 5, null);
        this.cancelHint = new BugReportTask(this, 3);
        this.endHint = new BugReportTask(this, 4);
        Preconditions.checkNotNull(rotaryScrollHelper);
        this.owner = rotaryScrollHelper;
        this.jankTracker = cardStore;
        this.maxDistance = maxDistance;
        this.duration = 1000;
    }
    
    public final void startScrollHint() {
        final LauncherScrollController controller = this.controller;
        // Scrolls by 75% of scrollDistance. Example: 200 gives 150 px.
        final float distance = this.scrollDistance * 0.75f;
        controller.recyclerView.smoothScrollBy(0, (int)distance);
        this.pending = false;
        this.hinting = true;
        // The hint counts as finished as soon as it starts. endHint is posted 200 ms later.
        this.finished = true;
        this.paused = false;
        this.jankTracker.start();
        this.handler.postDelayed(this.endHint, 200L);
    }
}
