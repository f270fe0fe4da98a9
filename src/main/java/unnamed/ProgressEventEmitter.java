package unnamed;

import com.google.android.clockwork.sysui.events.UiModeEntryProgressEvent;

/**
 * Reports launcher entry progress as 0, 0.5 and 1 at show start, midpoint and end. Each value goes
 * out as an obtained event with the recycler callback.
 */
public final class ProgressEventEmitter extends TransitionProgressListener {
    private final UiModeController launcherUi;

    public ProgressEventEmitter(UiModeController launcherUi) {
        this.launcherUi = launcherUi;
    }

    @Override
    public final void onShowStart() {
        UiModeEntryProgressEvent event = UiModeEntryProgressEvent.obtain(DisplayMode.MODE_LAUNCHER, 0.0f);
        this.launcherUi.postEventWithListener(event, UiModeEntryProgressEvent.eventRecyclerCallback);
    }

    @Override
    public final void onShowEnd() {
        UiModeEntryProgressEvent event = UiModeEntryProgressEvent.obtain(DisplayMode.MODE_LAUNCHER, 1.0f);
        this.launcherUi.postEventWithListener(event, UiModeEntryProgressEvent.eventRecyclerCallback);
    }

    @Override
    public final void onShowMidpoint() {
        UiModeEntryProgressEvent event = UiModeEntryProgressEvent.obtain(DisplayMode.MODE_LAUNCHER, 0.5f);
        this.launcherUi.postEventWithListener(event, UiModeEntryProgressEvent.eventRecyclerCallback);
    }
}
