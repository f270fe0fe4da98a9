/*
 * Reacts to screen and power-save broadcasts, but only while the heads-up service reports that it
 * is running. Screen off puts the alerter into ambient. Screen on clears the ambient flags on the
 * alerter and its wake-up controller, resumes alerting and releases the alerting revision. A
 * power-save change that leaves power-save mode on stops the service.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.hun.service.HeadsUpNotificationService;

public final class HunScreenReceiver extends BroadcastReceiver {
  final HeadsUpNotificationService service;

  public HunScreenReceiver(final HeadsUpNotificationService service) {
    this.service = service;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    if (!this.service.running) {
      return;
    }
    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
      this.service.hunController.enterAmbient();
    } else if ("android.intent.action.SCREEN_ON".equals(intent.getAction())) {
      // These steps exit ambient inline, instead of calling a single method on the alerter.
      HunStreamAlerter hunStreamAlerter = this.service.hunController;
      hunStreamAlerter.ambient = false;
      hunStreamAlerter.screenWakeupController.ambient = false;
      hunStreamAlerter.alertController.resume();
      hunStreamAlerter.releaseAlertingRevision(false);
    } else if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(intent.getAction())
        && this.service.powerManager.isPowerSaveMode()) {
      this.service.stop();
      this.service.stopSelf();
    }
  }
}
