/*
 * Handles a tap on a complication by logging it and then firing its tap action. Every tap
 * increments a tap counter. When the watch face and provider extras are both present, it also
 * builds a tap details record (watch face, provider, mapped complication type), wraps it in an
 * event, and sends it with code 7. Before each mutation, a builder that is already built is copied
 * and unmarked, so a built instance is never changed. Each set field is flagged in bitField0: bits
 * 1, 2 and 4 for the three details.
 */
package com.google.android.clockwork.home.complications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.ComplicationType;
import unnamed.ComplicationTypeMapper;
import unnamed.CwSettings;
import unnamed.CwSettingsBuilder;
import unnamed.SyncManager;
import unnamed.TapLogDetails;
import unnamed.TapLogDetailsBuilder;
import unnamed.WearCounterKey;
import unnamed.WearEvent;

/**
 * Receives tap action for a complication. It logs the details of the tapped
 * complication.
 */
public class TapLoggerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The tap action is read first and sent at the end, after any logging.
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("tap_action");
        if (Log.isLoggable("TapLogger", Log.DEBUG)) {
            Log.d(
                    "TapLogger",
                    String.format("Received tap. wf = %s, provider = %s, type = %d",
                            intent.getStringExtra("watch_face"),
                            intent.getStringExtra("provider"),
                            intent.getIntExtra("type", 1)));
        }
        SyncManager eventLogger = SyncManager.getInstance(context.getApplicationContext());
        // The counter is recorded for every tap, even when the details below are missing.
        eventLogger.logEvent(new WearCounterKey(WearEvent.COMPLICATION_TAP_ACTION));
        String string = intent.getStringExtra("watch_face");
        String string2 = intent.getStringExtra("provider");
        // Type defaults to 1 when absent, the same default as the debug log uses.
        int intExtra = intent.getIntExtra("type", 1);
        // Details are sent only when both names are present; otherwise only the counter is logged.
        if (string != null && string2 != null) {
            CwSettings defaultEvent = CwSettings.DEFAULT_INSTANCE;
            CwSettingsBuilder eventBuilder = new CwSettingsBuilder();
            TapLogDetails defaultTapInfo = TapLogDetails.DEFAULT_INSTANCE;
            TapLogDetailsBuilder tapBuilder = new TapLogDetailsBuilder();
            String str = string;

            // Copy-on-write guard; a freshly made builder is not yet built, so this only matters
            // if the builder is reused.
            if (tapBuilder.isBuilt) {
                tapBuilder.copyOnWrite();
                tapBuilder.isBuilt = false;
            }
            TapLogDetails tapInfo = (TapLogDetails) tapBuilder.instance;
            // Bits 1 and 2 mark watchFace and complicationProvider as set; bit 4 for the type
            // follows below.
            tapInfo.bitField0 |= 1;
            tapInfo.watchFace = str;
            String str2 = string2;

            tapInfo.bitField0 |= 2;
            tapInfo.complicationProvider = str2;
            // The provider's int type is mapped to a ComplicationType, whose number is stored in
            // the details.
            ComplicationType type = ComplicationTypeMapper.fromProviderType(intExtra);
            if (tapBuilder.isBuilt) {
                tapBuilder.copyOnWrite();
                tapBuilder.isBuilt = false;
            }
            TapLogDetails tapInfo2 = (TapLogDetails) tapBuilder.instance;
            tapInfo2.complicationType = type.number;
            tapInfo2.bitField0 |= 4;
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }
            CwSettings event = (CwSettings) eventBuilder.instance;
            // The tap details are built first, then attached to the event builder's instance.
            TapLogDetails builtTapInfo = (TapLogDetails) tapBuilder.build();
            event.logConfig = builtTapInfo;
            // 2097152 is 1 << 21, the bit marking the tap details (logConfig) as set on the event.
            event.bitField0 |= 2097152;
            eventLogger.sendEvent(eventBuilder, 7);
        }
        try {
            // The tap still reaches its target after logging; a canceled intent only logs a
            // warning.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.w("TapLogger", "Pending intent was canceled.");
        }
    }
}
