package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Window;

import com.google.android.clockwork.home.events.AmbientEvent;

import com.google.common.base.Preconditions;
import java.util.concurrent.TimeUnit;

/**
 * Ambient animation counting module to check if the UI is animating while it is ambient.
 */
public final class AmbientAnimationModule implements ModeChangeListener {
  private UiModeController eventBus;
  private final Activity activity;
  /** {@code null} when not initialized or released */
  AmbientAnimationController controller;

  /**
   * Constructor for the module that holds onto the activity it is attached to
   * @param activity which is host to the module
   */
  public AmbientAnimationModule(Activity activity) {
    this.activity = activity;
  }

  /** Cancels any pending timeout, drops the controller and unregisters. */
  @Override
  public void onBusReady() {
    // Cancels the pending timeout and drops the controller before unregistering, so no timeout
    // fires on a dropped controller.
    if (this.controller != null) {
      this.controller.cancelTimeout();
      this.controller = null;
    }
    eventBus.unregister(this);
  }

  @Override
  public void onRelease() {
  }

  /**
   * Initialize the bus so that events can be processed.
   *
   * @param eventBus The bus to watch for events.
   */
  @Override
  public void attachModeController(UiModeController eventBus) {
    TraceSection trace = Trace2.beginSection("AmbientAnimationModule.initialize");
    try {
      Preconditions.checkNotNull(eventBus);
      this.eventBus = eventBus;
      this.eventBus.register(this);
    } finally {
      Trace2.endSection(trace);
    }
  }

  /**
   * Event handler for starting and stopping frame monitoring.
   *
   * @param ambientEvent which has the type of event to process
   */
  @Subscriber
  public void onAmbient(AmbientEvent ambientEvent) {
    switch (ambientEvent.type) {
      case 0:
        // When the policy is disabled, entering ambient does nothing and no controller is created.
        if (!RetryPolicyProvider.INSTANCE.get().enabled()) {
          return;
        }
        // A controller that already exists is reused; a repeated entry resets its start time and
        // frame count.
        if (this.controller == null) {
          this.controller = new AmbientAnimationController(this.activity, new ImageViewHelper((byte[]) null), SyncManager.getInstance(this.activity));
          LogUtil.info("AmbiAnimationModule", "initialize AmbientAnimationController");
        }
        // elapsedRealtime ignores wall-clock changes and keeps counting through deep sleep.
        this.controller.enterAmbientTimeMillis = SystemClock.elapsedRealtime();
        // Frame callbacks arrive on the controller's handler, the same one that runs the timeout.
        this.controller.activity.getWindow().addOnFrameMetricsAvailableListener(
            (Window.OnFrameMetricsAvailableListener) this.controller.frameCounter.target, this.controller.handler);
        this.controller.isAmbient = true;
        this.controller.frameCounter.state = 0;
        // The delay is timeoutSeconds converted to milliseconds, e.g. 10 gives 10000.
        this.controller.handler.postDelayed(this.controller.stopAnimationRunnable, TimeUnit.SECONDS.toMillis((int) RetryPolicyProvider.INSTANCE.get().timeoutSeconds()));
        this.controller.metricsLogger.logEvent(WearEventCode.WEAR_HOME_AMBIENT_ANIMATION_DETECTION_REQUEST);
        break;
      case 2:
        // An exit with no controller does nothing. Dropping the controller means the next entry
        // builds a fresh one with a new counter.
        if (this.controller != null) {
          this.controller.frameCounter.removeFrameMetricsListener(this.controller.activity.getWindow());
          this.controller.isAmbient = false;
          this.controller.handler.removeCallbacks(this.controller.stopAnimationRunnable);
          this.controller.cancelTimeout();
          this.controller = null;
        }
        break;
      // Other ambient event types are ignored.
      default:
        break;
    }
  }

  /**
   * @param dump is the state to print out
   */
  @Override
  public void dumpState(IndentingPrinter dump, boolean concise) {
    // Nothing is printed when no controller exists.
    if (this.controller != null) {
      this.controller.dumpState(dump, concise);
    }
  }
}
