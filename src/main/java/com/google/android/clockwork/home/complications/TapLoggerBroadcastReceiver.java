package com.google.android.clockwork.home.complications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.ComplicationTapInfo;
import unnamed.ComplicationTapInfoBuilder;
import unnamed.ComplicationTypeProto;
import unnamed.ComplicationTypes;
import unnamed.Counter;
import unnamed.EventLogger;
import unnamed.WearLogEvent;
import unnamed.WearLogEventBuilder;

/**
 * Receives tap action for a complication. It logs the details of the tapped
 * complication.
 */
public class TapLoggerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The tap's own action, forwarded once logging is done.
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("tap_action");
        if (Log.isLoggable("TapLogger", Log.DEBUG)) {
            Log.d(
                    "TapLogger",
                    String.format("Received tap. wf = %s, provider = %s, type = %d",
                            intent.getStringExtra("watch_face"),
                            intent.getStringExtra("provider"),
                            intent.getIntExtra("type", 1)));
        }
        EventLogger eventLogger = EventLogger.get(context.getApplicationContext());
        // The counter grows for every tap, even when the detailed event below is skipped.
        eventLogger.incrementCounter(Counter.COMPLICATION_TAP_ACTION);
        String string = intent.getStringExtra("watch_face");
        String string2 = intent.getStringExtra("provider");
        // Type defaults to 1 when the extra is absent, the same default the debug log uses.
        int intExtra = intent.getIntExtra("type", 1);
        // The detailed event is logged only when both watch face and provider are present.
        if (string != null && string2 != null) {
            WearLogEvent defaultEvent = WearLogEvent.DEFAULT_INSTANCE;
            WearLogEventBuilder eventBuilder = new WearLogEventBuilder(null);
            ComplicationTapInfo defaultTapInfo = ComplicationTapInfo.DEFAULT_INSTANCE;
            ComplicationTapInfoBuilder tapBuilder = new ComplicationTapInfoBuilder(null);
            String str = string;

            if (tapBuilder.b) {
                tapBuilder.c();
                tapBuilder.b = false;
            }
            ComplicationTapInfo tapInfo = (ComplicationTapInfo) tapBuilder.a;
            // Bits 1, 2 and 4 mark watchFace, provider and type as set on the tap info.
            tapInfo.bitField |= 1;
            tapInfo.watchFace = str;
            String str2 = string2;

            tapInfo.bitField |= 2;
            tapInfo.provider = str2;
            ComplicationTypeProto type = ComplicationTypes.toProto(intExtra);
            if (tapBuilder.b) {
                tapBuilder.c();
                tapBuilder.b = false;
            }
            ComplicationTapInfo tapInfo2 = (ComplicationTapInfo) tapBuilder.a;
            tapInfo2.type = type.number;
            tapInfo2.bitField |= 4;
            if (eventBuilder.b) {
                eventBuilder.c();
                eventBuilder.b = false;
            }
            WearLogEvent event = (WearLogEvent) eventBuilder.a;
            ComplicationTapInfo builtTapInfo = (ComplicationTapInfo) tapBuilder.i();
            event.complicationTap = builtTapInfo;
            // 2097152 is 1 << 21, the bit marking complicationTap as set on the event.
            event.bitField |= 2097152;
            eventLogger.logEvent(eventBuilder, 7);
        }
        // The tap action is sent whether or not the event was logged. A canceled intent is only
        // logged.
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.w("TapLogger", "Pending intent was canceled.");
        }
    }
}
