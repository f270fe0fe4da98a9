/*
 * Intercepts stem button presses so pay can be launched from them. The constructor registers with
 * the UiModeController; onKeyDown claims stems 1 to 3 while pay is enabled, and onKeyUp decides: a
 * long press flagged by onGlobalKey is handed back, stem 1 with retail pay waits for a second
 * press, and other stems go to handleSinglePress. A double press launches a local payment
 * activity, launches FastPay on listed devices, or posts a DoubleTapStemEvent; a single press may
 * launch FastPay below SDK P and otherwise posts a SinglePressStemEvent.
 */
package unnamed;

import com.google.common.base.Splitter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.clockwork.sysui.events.DoubleTapStemEvent;
import com.google.android.clockwork.sysui.events.SinglePressStemEvent;

public final class PayStemHandler implements UiModeInputHandler, EventBusListener {

  /** True while a first stem 1 press is waiting for a possible second press. */
  public boolean fastPayOnlyPending;

  private final UiModeController eventSink;
  private final Context context;
  private final boolean hasLongPressHandler;
  private final boolean hasRetailPay;
  private final boolean isRetailEdition;
  private final boolean isLocalEdition;
  private final String deviceName;
  private final Handler handler;
  /**
   * Delayed runnable for a first stem 1 press, kept so a second press can cancel it with
   * removeCallbacks.
   */
  private Runnable pendingDoubleTap;
  /**
   * Set by onGlobalKey for stem 1 when a long-press handler exists; the next stem 1 key up clears
   * it and is not consumed.
   */
  private boolean longPressed;
  private final Provider2 intentResolver;
  private final PackageManager packageManager;

  public PayStemHandler(
      Activity activityContext,
      boolean hasRetailPayComplication,
      boolean hasPayWatchFaceLongPressHandler,
      boolean isRetailEdition,
      FeatureManager featureManager,
      Provider2 provider,
      UiModeController eventSink) {
    this.eventSink = eventSink;
    this.context = activityContext;
    this.hasRetailPay = hasRetailPayComplication;
    this.hasLongPressHandler = hasPayWatchFaceLongPressHandler;
    this.isRetailEdition = isRetailEdition;
    // Captured once; while true, isPayEnabled returns true whatever the pay app state.
    this.isLocalEdition = featureManager.isChinaDevice();
    this.deviceName = android.os.Build.DEVICE;
    // Bound to the main looper, so the delayed first-press runnable runs on the UI thread
    // whichever thread built this handler.
    this.handler = new Handler(Looper.getMainLooper());
    this.intentResolver = provider;
    this.packageManager = activityContext.getPackageManager();
    eventSink.register(this);
  }

  @Override
  public boolean onFling(DisplayMode mode) {
    return false;
  }

  @Override
  public boolean onBeforeModeChange(DisplayMode targetMode) {
    return false;
  }

  @Override
  public boolean onKeyDown(DisplayMode mode, int keyCode, KeyEvent event) {
    // startTracking lets the framework report a long press for this key, and returning true
    // consumes the down event.
    if ((keyCode == KeyEvent.KEYCODE_STEM_1 || keyCode == KeyEvent.KEYCODE_STEM_2 || keyCode == KeyEvent.KEYCODE_STEM_3) && isPayEnabled()) {
      event.startTracking();
      return true;
    }
    return false;
  }

  @Override
  public boolean onKeyUp(DisplayMode mode, int keyCode, KeyEvent event) {
    if (!isPayEnabled()) {
      return false;
    }
    if (keyCode != KeyEvent.KEYCODE_STEM_1
        && keyCode != KeyEvent.KEYCODE_STEM_2
        && keyCode != KeyEvent.KEYCODE_STEM_3) {
      return false;
    }
    if (longPressed && keyCode == KeyEvent.KEYCODE_STEM_1) {
      LogUtil.debugLoggable("PayStemHandler", "A long press on stem 1 detected, letting StemButtonsKeyHandler take it");
      longPressed = false;
      return false;
    }
    // Double press detection: the first stem 1 up sets fastPayOnlyPending and posts
    // pendingDoubleTap after the double-tap timeout; a second up while it is pending removes the
    // runnable and is handled as a double press. Example: with a 300 ms timeout, ups 200 ms apart
    // count as a double press.
    if (hasRetailPay
        && keyCode
            == KeyEvent.KEYCODE_STEM_1) {
      if (fastPayOnlyPending) {
        handler.removeCallbacks(pendingDoubleTap);
        fastPayOnlyPending = false;
        if (isLocalEdition) {
          boolean listed = false;
          // The flag value is split on commas and compared exactly, so a space around a name
          // prevents a match; a listed device skips the local payment activity and ends by posting
          // a DoubleTapStemEvent.
          for (Object listedDevice : Splitter.on(',').split((CharSequence) HomeFlags.localEditionPayExcludedDevices.get())) {
            if (this.deviceName.equals(listedDevice)) {
              listed = true;
              break;
            }
          }
          // Devices missing from the flag's list launch the LE payment activity.
          if (!listed) {
            Intent intent = new Intent(isRetailEdition ? "com.google.android.wearable.localedition.action.PAY_RETAIL" : "com.google.android.wearable.localedition.action.PAY");
            LogUtil.debugLoggable("PayStemHandler", "Launching LE payment activity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
          }
        }
        // Only the listed codenames off the local edition get FastPay instead of the event; every
        // double press returns true.
        if (!isLocalEdition
            && (deviceName.equals("sawfish")
                || deviceName.equals("sawshark")
                || deviceName.equals("catfish")
                || deviceName.equals("catshark")
                || deviceName.equals("firefish")
                || deviceName.equals("skipjack")
                || deviceName.equals("ray"))) {
          LogUtil.debugLoggableFormat("PayStemHandler", "Overriding double tap to launch FastPay on %s device", this.deviceName);
          launchFastPay();
        } else {
          eventSink.postEvent(new DoubleTapStemEvent());
        }
        return true;
      }
      // First press: nothing is handled yet, but returning true still consumes the key up.
      fastPayOnlyPending = true;
      this.pendingDoubleTap = new DispatchRunnable2(this, event, 13);
      this.handler.postDelayed(pendingDoubleTap, ViewConfiguration.getDoubleTapTimeout());
      return true;
    }
    handleSinglePress(event);
    return true;
  }

  private void launchFastPay() {
    LogUtil.debugLoggable("PayStemHandler", "Launching FastPay instead of Pay");
    Intent intent;
    // Retail builds target an explicit activity class in this app's context; other builds use an
    // implicit action.
    if (this.isRetailEdition) {
      intent = new Intent().setClassName(context, "com.google.android.clockwork.sysui.mainui.retail.splash.RetailPayActivity");
    } else {
      intent = new Intent("com.google.android.clockwork.home.pay.FAST_PAY");
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // If nothing resolves, nothing is launched and startActivity
    // cannot throw ActivityNotFoundException.
    if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
      context.startActivity(intent);
    }
  }

  private boolean isPayEnabled() {
    // Evaluated on every key event rather than cached, so a change in pay readiness applies at
    // once.
    return CompanionUtil.isPayReady(context) || this.isLocalEdition;
  }

  public void handleSinglePress(KeyEvent event) {
    // Shortcuts apply only off the local edition, on a non-repeated event, below SDK P. A stem
    // intent from the watch face support wins; only when it is null do the device rules apply,
    // stem 1 on one pair of codenames and stem 2 on another. Example: a second-pair device with no
    // intent pressing stem 2 launches FastPay, while stem 1 posts the event.
    if (!this.isLocalEdition
        && event.getRepeatCount() == 0
        && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
      Intent stemButtonIntent =
          ((WatchFaceSupport) this.intentResolver.get())
              .getStemButtonIntent(event.getKeyCode());
      if (stemButtonIntent != null) {
        if (CompanionUtil.isCardListActivity(
            this.context, stemButtonIntent.getComponent())) {
          launchFastPay();
          return;
        }
      } else {
        switch (this.deviceName) {
          case "sawfish":
          case "sawshark":
            if (event.getKeyCode() == KeyEvent.KEYCODE_STEM_1) {
              launchFastPay();
              return;
            }
            break;
          case "nemo":
          case "swordfish":
            if (event.getKeyCode() != KeyEvent.KEYCODE_STEM_2) {
              break;
            }
            launchFastPay();
            return;
          default:
            break;
        }
      }
    }
    // Reached whenever no shortcut launched, including when the stem intent exists but is not a
    // card list activity.
    eventSink.postEvent(new SinglePressStemEvent(event));
  }

  @Override
  public boolean onGlobalKey(int keyCode, KeyEvent event) {
    if (!isPayEnabled()) {
      return false;
    }
    // Only records the long press; returning false leaves the global key to other handlers.
    if (hasLongPressHandler && keyCode == KeyEvent.KEYCODE_STEM_1) {
      longPressed = true;
    }
    return false;
  }
}
