/*
 * Keeps the backend's sysUiConditionMet flag equal to "resumed and on the watch face and not in
 * ambient lite". attachModeController registers with the mode controller and adds this object as a
 * lifecycle observer. After that, lifecycle transitions, ambient lite events and UI mode change
 * events each update one input and call refreshState, which recomputes the flag from all three.
 * onWatchFace starts true and inAmbientLite starts false, so before any event the flag follows the
 * lifecycle alone.
 */
package com.google.android.clockwork.sysui.mainui.module.mediacontrol;

import com.google.android.clockwork.sysui.events.AmbientLiteStatusEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.DisplayMode;
import unnamed.IndentingPrinter;
import unnamed.MediaControlBackend;
import unnamed.MediaControlManager;
import unnamed.ModeChangeListener;
import unnamed.Provider2;
import unnamed.Subscriber;
import unnamed.Trace2;
import unnamed.TraceSection;
import unnamed.UiModeController;

/**
 * Tells the media control backend whether the system UI conditions for media controls are met:
 * resumed, on the watch face and not in ambient lite.
 */
public class MediaControlModule implements ModeChangeListener,
    LifecycleEventObserver{

  private final Provider2 backendProvider;
  private final Lifecycle lifecycle;

  private boolean onWatchFace = true;
  private boolean inAmbientLite = false;

  /**
   * Only the activity's lifecycle is kept, not the activity itself.
   */
  public MediaControlModule(
      FragmentActivity activityContext,
      Provider2 backendProvider) {
    this.lifecycle = activityContext.getLifecycle();
    this.backendProvider = backendProvider;
  }

  @Override
  public final void onBusReady() {
    // Stops lifecycle observation, so later resume or pause transitions no longer refresh the
    // flag.
    lifecycle.removeObserver(this);
  }

  @Override
  public final void onRelease() {
    // do nothing
  }

  @Override
  public final void attachModeController(UiModeController modeController) {
    TraceSection section = Trace2.begin("MediaControlModule.initialize");
    try{
      modeController.register(this);
      lifecycle.addObserver(this);
    } finally {
      Trace2.end(section);
    }
  }

  @Override
  public final void dumpState(IndentingPrinter printer, boolean verbose) {
    printer.increaseIndent();
    printer.printlnKeyValue("sysUiResumed", isResumed());
    printer.printlnKeyValue("onWatchFace", onWatchFace);
    printer.printlnKeyValue("inAmbientLite", inAmbientLite);
    printer.decreaseIndent();
  }

  @Override
  public final void onStateChanged(LifecycleOwner provider, Lifecycle.Event event) {
    // In androidx Lifecycle.Event, ordinals 2 and 3 are ON_RESUME and ON_PAUSE, the transitions
    // that move the state into or out of RESUMED.
    switch (event.ordinal()) {
      case 2: // fall through
      case 3:
        refreshState();
        break;
      default:
    }
  }

  @SuppressWarnings("unused")
  @Subscriber
  public void onAmbientLiteEvent(AmbientLiteStatusEvent event) {
    int status = event.status;
    inAmbientLite = true;
    refreshState();
  }

  @SuppressWarnings("unused")
  @Subscriber
  public void onUiModeChangeEvent(UiModeChangeEvent event) {
    // Any mode other than MODE_WATCH_FACE clears onWatchFace, which turns the flag off.
    onWatchFace = event.uiMode == DisplayMode.MODE_WATCH_FACE;
    refreshState();
  }

  /**
   * Gets the backend from the provider on each call and overwrites the flag. For example, resumed
   * and on the watch face but in ambient lite gives false.
   */
  private void refreshState() {
    // assign sysUiConditionMet value
    MediaControlBackend api = (MediaControlBackend) backendProvider.get();
    ((MediaControlManager) api.mediaDispatcher.primaryDependency).sysUiConditionMet =
        isResumed() && onWatchFace && !inAmbientLite;
  }

  /**
   * RESUMED is the highest lifecycle state, so this is true only while the lifecycle is exactly
   * resumed.
   */
  private boolean isResumed() {
    return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
  }
}
