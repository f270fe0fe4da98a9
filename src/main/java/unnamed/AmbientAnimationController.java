package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Holds the state for detecting animations while the activity is ambient.
 */
public final class AmbientAnimationController implements StateDumpable {
  public final SyncManager metricsLogger;
  public final Activity activity;
  public final Handler handler;
  public final Runnable stopAnimationRunnable;
  final ImageViewHelper frameCounter;
  /**
   * Both start at -1 until assigned, so a dump before the first ambient entry shows -1.
   */
  public int lastFps = -1;
  public long enterAmbientTimeMillis = -1;
  public boolean isAmbient = false;

  /**
   * Constructor for the class
   *
   * @param activity is the window we're trying to detect animations on
   * @param frameCounter counts the reported frames
   * @param metricsLogger is used for logging events
   */
  public AmbientAnimationController(Activity activity, ImageViewHelper frameCounter, SyncManager metricsLogger) {
    this.activity = activity;
    this.metricsLogger = metricsLogger;
    this.frameCounter = frameCounter;
    // A Handler built without a Looper binds to the constructing thread's Looper. The constructor
    // must run on such a thread, and the timeout runs there.
    this.handler = new Handler();
    // One instance is kept so cancelTimeout removes exactly what was posted.
    this.stopAnimationRunnable = new AmbientAnimationTimeoutRunnable(this, frameCounter, activity, metricsLogger);
  }

  /** Removes the pending timeout callback. */
  public void cancelTimeout() {
    // Removes every pending post of this runnable; does nothing if none is pending.
    this.handler.removeCallbacks(stopAnimationRunnable);
  }

  /**
   * @param dump is the state to print out
   */
  @Override
  public void dumpState(IndentingPrinter dump, boolean shortVersion) {
    dump.increaseIndent();
    dump.printKeyValue("enterAmbientTimeMillis", enterAmbientTimeMillis);
    dump.printKeyValue("isAmbient", isAmbient);
    dump.printKeyValue("lastFps", lastFps);
    dump.newline();
    dump.decreaseIndent();
  }
}
