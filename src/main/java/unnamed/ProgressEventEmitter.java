package unnamed;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.clockwork.sysui.events.UiModeEntryProgressEvent;

/**
 * Reports launcher entry progress while the launcher list is swiped away: 0.5 when a swipe
 * starts, 1 when it is canceled (the launcher stays) and 0 when it is dismissed. Each value goes
 * out as an obtained event with the recycler callback.
 */
public final class ProgressEventEmitter extends SwipeDismissFrameLayout.Callback {
    private final UiModeController launcherUi;

    public ProgressEventEmitter(UiModeController launcherUi) {
        this.launcherUi = launcherUi;
    }

    @Override
    public final void onDismissed(SwipeDismissFrameLayout layout) {
        UiModeEntryProgressEvent event = UiModeEntryProgressEvent.obtain(DisplayMode.MODE_LAUNCHER, 0.0f);
        this.launcherUi.postEventWithListener(event, UiModeEntryProgressEvent.eventRecyclerCallback);
    }

    @Override
    public final void onSwipeCanceled(SwipeDismissFrameLayout layout) {
        UiModeEntryProgressEvent event = UiModeEntryProgressEvent.obtain(DisplayMode.MODE_LAUNCHER, 1.0f);
        this.launcherUi.postEventWithListener(event, UiModeEntryProgressEvent.eventRecyclerCallback);
    }

    @Override
    public final void onSwipeStarted(SwipeDismissFrameLayout layout) {
        UiModeEntryProgressEvent event = UiModeEntryProgressEvent.obtain(DisplayMode.MODE_LAUNCHER, 0.5f);
        this.launcherUi.postEventWithListener(event, UiModeEntryProgressEvent.eventRecyclerCallback);
    }
}
