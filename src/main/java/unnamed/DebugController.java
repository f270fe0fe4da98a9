/*
 * Controls a debug broadcast receiver that is switched on by developer settings and a feature
 * flag, and carries out its requests. attachModeRequester starts watching
 * DEVELOPMENT_SETTINGS_ENABLED. attachUiModeController stores the host and fires the observer
 * once, so the receiver matches the current setting. The observer creates the wake lock and
 * registers the receiver. onBusReady stops watching and unregisters. launchHome wakes the screen
 * and starts the home activity. pendingTileRequest holds a future that
 * onDebugShowTileResponseEvent completes. post runs work on the UI executor.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

import com.google.common.util.concurrent.ListeningExecutorService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.google.android.clockwork.sysui.events.DebugShowTileResponseEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

import com.google.common.base.Preconditions;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/** Controller for our debug UI receiver. */
public final class DebugController implements HomeUiModeListener {
  public final DebugSysUiReceiver receiver;
  /**
   * Guards against registering or unregistering the receiver twice; the observer sets it and
   * unregisterReceiver clears it.
   */
  public boolean receiverRegistered = false;
  public final BroadcastRegistrar receiverRegistrar;
  /**
   * Holds at most one outstanding show-tile future; onDebugShowTileResponseEvent takes it out
   * atomically.
   */
  public final AtomicReference pendingTileRequest = new AtomicReference<>(null);
  public UiModeController host;
  public final Context context;
  /**
   * Created lazily by DebugSettingsObserver when debugging is enabled; launchHome needs it
   * whenever the screen is not interactive.
   */
  public PowerManager.WakeLock wakeLock;
  private final DebugSettingsObserver settingsObserver;
  private final ListeningExecutorService executor;
  public final ScheduledExecutorService scheduler;
  private final Provider3 featureFlags;

  public DebugController(
      Context context,
      BroadcastRegistrar receiverRegistrar,
      ExecutorProvider executors,
      Provider3 debugUiFlag) {
    this.context = context;
    this.executor = executors.getUiExecutor();
    this.scheduler = executors.getScheduledExecutor();
    this.receiver = new DebugSysUiReceiver(this);
    this.receiverRegistrar = receiverRegistrar;
    this.settingsObserver = new DebugSettingsObserver(this);
    this.featureFlags = debugUiFlag;
  }

  @Override
  public void attachModeRequester(ModeRequester moduleController, HomeRootView homeRootView) {
    this.context
        .getContentResolver()
        .registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED),
            false,
            this.settingsObserver);
  }

  @Override
  public void attachUiModeController(UiModeController modeController, HomeRootView homeRootView) {
    this.host = modeController;
    // The observer was built with a null handler, so dispatchChange calls onChange synchronously
    // on this thread, registering or unregistering right away.
    this.settingsObserver.dispatchChange(true, null);
  }

  @Override
  public void onBusReady() {
    this.context.getContentResolver().unregisterContentObserver(this.settingsObserver);
    unregisterReceiver();
  }

  @Override
  public void onConfigChanged(RecognizerRegistrar configSnapshot) {
    // Do nothing
  }

  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
    // Do nothing
  }

  @Override
  public void onTransition(WearableHelper transitionInfo, WearableHelper transitionListener) {
    // Do nothing
  }

  /**
   * When the screen is off, it briefly acquires and releases the wake lock. The lock's
   * ACQUIRE_CAUSES_WAKEUP and ON_AFTER_RELEASE flags turn the screen on and keep it on for a while
   * after release. It then starts the home activity tagged FROM_EXTERNAL_TOOLS.
   */
  public void launchHome() {
    if (!this.context.getSystemService(PowerManager.class).isInteractive()) {
      // Throws NullPointerException if the observer has not yet created the wake lock.
      Preconditions.checkNotNull(this.wakeLock);
      if (!this.wakeLock.isHeld()) {
        this.wakeLock.acquire();
        try {
          this.wakeLock.release();
        } catch (RuntimeException runtimeException) {
          LogUtil.warnWithThrowable("DebugSysUiReceiver", runtimeException, "Failed to release the wakelock.");
        }
      }

      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        try {
          // Blocks the calling thread for 1.5 seconds on R and later before launching home.
          Thread.sleep(1500L);
        } catch (InterruptedException interruptedException) {
          LogUtil.errorWithThrowable("DebugSysUiReceiver", interruptedException, "Sleep failed.");
        }
      }
    }
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("FROM_EXTERNAL_TOOLS",true);
    this.context.startActivity(intent);
  }

  public boolean isEnabled() {
    // True when the flag is false, on an emulator, or when developer settings are on. Example:
    // flag true, real device, setting 0 gives false.
    return !(Boolean) this.featureFlags.get() || AnimatorResources.isEmulator() || Settings.Global.getInt(this.context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
  }

  @Subscriber
  public void onDebugShowTileResponseEvent(DebugShowTileResponseEvent tileResponse) {
    // getAndSet(null) lets only the first response complete a request; later responses fall
    // through to the log line.
    SettableFuture callback = (SettableFuture) this.pendingTileRequest.getAndSet(null);
    if (callback != null && !callback.isCancelled()) {
      if(tileResponse.success) {
        callback.set(tileResponse.tileIndex);
      } else {
        // Uses the failure carried by the event if there is one, otherwise a generic
        // IllegalStateException.
        callback.setException((Throwable) tileResponse.failure.orElse(new IllegalStateException("Unknown error.")));
      }
      return;
    }
    LogUtil.debugLoggable("DebugSysUiReceiver", "show-tile response for an already canceled request received.");
  }

  /**
   * Does nothing while no host is attached. Otherwise it unregisters the receiver and the bus
   * registration only if they were registered, then clears the flag.
   */
  public void unregisterReceiver() {
    if(this.host != null) {
      if (this.receiverRegistered) {
        LogUtil.info("DebugSysUiReceiver", "Unregistering Debug broadcast receiver.");
        this.receiverRegistrar.unregisterReceiver(this.receiver);
        this.host.unregister(this);
      }
      this.receiverRegistered = false;
      return;
    }
  }

  public void emitExternalTools() {
    post("DebugSysUiReceiver.emit-externaltools", new TaskRunner(this, 9));
  }

  /**
   * Wraps the runnable with a name and runs it on the UI executor given at construction.
   */
  public void post(String str, Runnable runnable) {
    this.executor.execute(new NamedRunnable(str, runnable));
  }
}
