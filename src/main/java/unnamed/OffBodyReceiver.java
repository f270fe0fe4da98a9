/*
 * Receiver for on-body recognition broadcasts that forwards the worn state to the
 * OffBodyAlarmTimer held in the owner's ambientController, under the owner's lock. With
 * false-positive detection off, every broadcast is forwarded as is. With it on, an on-body signal
 * goes through at once. An off-body signal goes through only when the previous reading was already
 * off-body for at least offBodyThresholdMs; otherwise an exact wake-up alarm is set. The timer's
 * last state, change time and hasTimedOut flag are updated afterwards.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.wear.ambient.MultiTargetHolder;

final class OffBodyReceiver extends RegistrableReceiver {
  final OffBodyDetectionManager owner;
  public OffBodyReceiver(OffBodyDetectionManager owner) {
    this.owner = owner;
  }

  @Override
  protected final IntentFilter getIntentFilter() {
    return new IntentFilter("com.google.android.wearable.action.DEVICE_ON_BODY_RECOGNITION");
  }

  @Override
  protected final String getPermission() {
    return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    boolean isOnBody = intent.getBooleanExtra("is_don", false);
    // A broadcast without last_changed_time uses Long.MAX_VALUE as its time.
    long broadcastTime = intent.getLongExtra("last_changed_time", Long.MAX_VALUE);
    LogUtil.debugLoggableFormat("ArOffBodySourceImpl", "onReceive %s, onBody: %s", intent, isOnBody ? true : false);
    synchronized (owner.lock) {
        final MultiTargetHolder clientCallback = owner.ambientController;
        if (clientCallback != null) {
          OffBodyAlarmTimer localOffBodyAlarmTimer = (OffBodyAlarmTimer) clientCallback.a;
          // Any pending alarm is cancelled first, so at most the one set below remains.
          localOffBodyAlarmTimer.cancelAlarm();
          if (localOffBodyAlarmTimer.callback == null) {
            LogUtil.warn("ArFalsePositive", "Off-body broadcast received, but no callback was registered.");
            // This early return and the next skip the state update at the end, so lastIsOnBody and
            // lastChangedTime stay as before.
            return;
          }
          if (!((Boolean) WearFlags.arOffBodyFalsePositiveDetectionEnabled.get()).booleanValue()) {
            localOffBodyAlarmTimer.callback.onOffBodyChanged(!isOnBody);
            return;
          }
          if (isOnBody) {
            localOffBodyAlarmTimer.callback.onOffBodyChanged(false);
          } else {
            boolean meetsOffBodyThreshold = false;
            // Example with a threshold of 60000 ms: the last change to off-body was at 1000 and
            // now is 70000, so 69000 ≥ 60000 and off-body is reported. The first off-body signal
            // after on-body fails the lastIsOnBody check and schedules an alarm instead.
            if (localOffBodyAlarmTimer.hasTimedOut && !localOffBodyAlarmTimer.lastIsOnBody) {
              long now = localOffBodyAlarmTimer.clock.getElapsedMillis();
              if (localOffBodyAlarmTimer.hasTimedOut && now - localOffBodyAlarmTimer.lastChangedTime >= localOffBodyAlarmTimer.offBodyThresholdMs) {
                meetsOffBodyThreshold = true;
              }
              LogUtil.debug("ArFalsePositive", "meetsOffBodyThreshold " + meetsOffBodyThreshold + ", lastChangedTime " + localOffBodyAlarmTimer.lastChangedTime + ", mOffBodyThresholdMs " + localOffBodyAlarmTimer.offBodyThresholdMs + ", now " + now + ", comparison " + (localOffBodyAlarmTimer.lastChangedTime + localOffBodyAlarmTimer.offBodyThresholdMs) + " <= " + now);
            }
            if (meetsOffBodyThreshold) {
              localOffBodyAlarmTimer.callback.onOffBodyChanged(true);
            } else {
              LogUtil.debug("ArFalsePositive", "Off-body signal received, but did not meet threshold requirements.");
              AlarmManager localAlarmManager = localOffBodyAlarmTimer.alarmManager;
              long l = localOffBodyAlarmTimer.offBodyThresholdMs;
              // The alarm fires at broadcastTime plus the threshold plus TIMEOUT_MILLIS and calls
              // the timer itself on its handler.
              localAlarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, broadcastTime + l + OffBodyAlarmTimer.TIMEOUT_MILLIS, "ArFalsePositive", (AlarmManager.OnAlarmListener)localOffBodyAlarmTimer, localOffBodyAlarmTimer.handler);
              localOffBodyAlarmTimer.isAlarmScheduled = true;
            }
          }
          // lastChangedTime moves only on a real state change, and only after the threshold check,
          // so the check always measures from the previous transition.
          if (localOffBodyAlarmTimer.lastIsOnBody != isOnBody) {
            localOffBodyAlarmTimer.lastChangedTime = broadcastTime;
            localOffBodyAlarmTimer.lastIsOnBody = isOnBody;
          }
          // Set after every broadcast that reaches this point, so the threshold check becomes
          // possible from the second handled broadcast on.
          localOffBodyAlarmTimer.hasTimedOut = true;
        }
        return;
      }
  }
}
