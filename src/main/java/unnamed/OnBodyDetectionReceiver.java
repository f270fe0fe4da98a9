/*
 * Turns three kinds of broadcast into on-body updates for OnBodyDetectionConnectionlessService.
 * For an activity-detected broadcast that carries a result, the confidence of its first activity
 * of type 9 is recorded in the service's bounded detection history. That confidence is then
 * compared with a configurable threshold to decide the on-body state. On non-user builds, a test
 * override action sets the state directly. Screen-on resets clients and reschedules the alarm when
 * dynamic intervals are enabled. The filter at the end lists exactly these three actions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.Iterator;
import java.util.List;

public final class OnBodyDetectionReceiver extends RegistrableReceiver {
    final OnBodyDetectionConnectionlessService service;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int confidence;
        boolean offBodyFound;
        LogUtil.debugLoggableFormat("OnBodyDetection", "onReceive %s", intent);
        OnBodyDetectionConnectionlessService onBodyDetectionConnectionlessService = this.service;
        String action = intent.getAction();
        // Both the action and hasResult must match. An activity-detected broadcast without a
        // result falls through to the checks below, matches neither of them and is ignored.
        if ("com.google.android.wearable.action.ACTIVITY_DETECTED".equals(action) && ActivityRecognitionResult.hasResult(intent)) {
            boolean hasResult = ActivityRecognitionResult.hasResult(intent);
            ActivityRecognitionResult extractResult = null;
            ActivityRecognitionResult extraResult;
            if (!hasResult) {
                extraResult = null;
            } else {
                // The result extra may arrive as serialized bytes, which are deserialized with the
                // result's CREATOR, or as a parcelable result object; any other value leaves the
                // single result null and sends the code to the list.
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    extraResult = null;
                } else {
                    Object extra = extras.get("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT");
                    if (extra instanceof byte[]) {
                        extraResult = (ActivityRecognitionResult) SafeParcelableSerializer.deserializeFromBytes((byte[]) extra, ActivityRecognitionResult.CREATOR);
                    } else if (extra instanceof ActivityRecognitionResult) {
                        extraResult = (ActivityRecognitionResult) extra;
                    } else {
                        extraResult = null;
                    }
                }
            }
            if (extraResult != null) {
                extractResult = extraResult;
            } else {
                // Fall back to the most recent entry of the result list
                List results = ActivityRecognitionResult.extractResultList(intent);
                if (results != null && !results.isEmpty()) {
                    extractResult = (ActivityRecognitionResult) results.get(results.size() - 1);
                }
            }
            // Only the first activity of type 9 counts. If none is present, the loop ends with
            // offBodyFound false and the broadcast returns without recording or broadcasting
            // anything.
            Iterator it = extractResult.probableActivities.iterator();
            while (true) {
                if (!it.hasNext()) {
                    confidence = 0;
                    offBodyFound = false;
                    break;
                }
                DetectedActivity detectedActivity = (DetectedActivity) it.next();
                if (detectedActivity.getType() == 9) {
                    confidence = detectedActivity.getConfidence();
                    offBodyFound = true;
                    break;
                }
            }
            if (offBodyFound) {
                // The threshold is read from DOFF_BODY_THRESHOLD for every result.
                int intValue = ((Integer) GKeys.DOFF_BODY_THRESHOLD.retrieve()).intValue();
                String concatTwoInts = TimerEvent.joinInts(intValue, confidence, "Off-body signal confidence: ", ", Threshold: ");
                // The history is guarded by the service's static LOCK, and each record is stamped
                // with the clock's current time. count increases with every record. Once more than
                // 40 remain, the oldest is popped, so at most 40 are kept.
                synchronized (OnBodyDetectionConnectionlessService.LOCK) {
                    LogEntryFormatter memoryLogger = onBodyDetectionConnectionlessService.detectionHistory;
                    long timestamp = memoryLogger.clock.now();
                    TaggedComponent record = new TaggedComponent(concatTwoInts, timestamp);
                    memoryLogger.count++;
                    if (Log.isLoggable("MemoryLogger", Log.DEBUG)) {
                        Log.d("MemoryLogger", "Recording record: ".concat(memoryLogger.formatRecord(record)));
                    }
                    memoryLogger.entries.addLast(record);
                    if (memoryLogger.entries.size() > 40) {
                        memoryLogger.entries.pop();
                    }
                }
                LogUtil.debugLoggable("OnBodyDetection", concatTwoInts);
                // A threshold of 0 means the confidence is recorded and logged but nothing is
                // broadcast. Otherwise, a confidence at or above the threshold means off-body:
                // with threshold 60, confidence 75 broadcasts false and confidence 40 broadcasts
                // true.
                if (intValue != 0) {
                    boolean onBody = true;
                    if (confidence >= intValue) {
                        onBody = false;
                    }
                    onBodyDetectionConnectionlessService.broadcastOnBodyState(onBody);
                    return;
                }
                return;
            }
            return;
        }
        // Any action other than screen-on returns here unless it is the test override on a
        // non-user build.
        if (!"android.intent.action.SCREEN_ON".equals(action)) {
            if (UserBuildCheck.IS_USER_BUILD || !"com.google.android.wearable.action.testing.ACTION_WEAR_OFF_BODY_OVERRIDE".equals(action)) {
                return;
            }
            // The off_body extra defaults to false, so an override without it reports on-body.
            boolean booleanExtra = intent.getBooleanExtra("off_body", false);
            LogUtil.debugLoggableFormat("OnBodyDetection", "Off body override: %s", true != booleanExtra ? "on body" : "off body");
            onBodyDetectionConnectionlessService.broadcastOnBodyState(!booleanExtra);
            return;
        }
        // Screen-on matters only with dynamic intervals enabled; clients are reset before the
        // alarm is rescheduled.
        if (onBodyDetectionConnectionlessService.dynamicIntervalEnabled) {
            onBodyDetectionConnectionlessService.resetAllClients();
            onBodyDetectionConnectionlessService.scheduleAlarm();
        }
    }

    public OnBodyDetectionReceiver(OnBodyDetectionConnectionlessService onBodyDetectionConnectionlessService) {
        this.service = onBodyDetectionConnectionlessService;
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.wearable.action.ACTIVITY_DETECTED");
        intentFilter.addAction("com.google.android.wearable.action.testing.ACTION_WEAR_OFF_BODY_OVERRIDE");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        return intentFilter;
    }

    @Override
    protected final String getPermission() {
        return "com.google.android.wearable.permission.DEVICE_ON_BODY_RECOGNITION";
    }
}
