/*
 * Records a complication tap and then performs the tap's own action. The broadcast carries the
 * watch face, the provider, the complication type and an optional PendingIntent. A plain tap count
 * is always logged, and a detailed proto event is logged only when both the watch face and
 * provider names are present. The PendingIntent is sent last, whether or not the detailed event
 * was logged.
 */
package com.google.android.clockwork.sysui.experiences.complications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import unnamed.BaseTapLoggerBroadcastReceiver;
import unnamed.ComplicationTapInfo;
import unnamed.ComplicationTapInfoBuilder;
import unnamed.ComplicationTypeProto;
import unnamed.ComplicationTypes;
import unnamed.EventLogger;
import javax.inject.Provider;
import unnamed.LogEvent;
import unnamed.LogUtil;
import unnamed.SysUiLogEvent;
import unnamed.SysUiLogEventBuilder;

public class TapLoggerBroadcastReceiver extends BaseTapLoggerBroadcastReceiver {
    public Provider loggerProvider;

    @Override
    public final void onReceive(Context context, Intent intent) {
        inject(context);
        // A missing action leaves this null, so the send step at the end is skipped.
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("tap_action");
        LogUtil.infoFormat("TapLogger", "Received tap. wf = %s, provider = %s, type = %d", intent.getStringExtra("watch_face"), intent.getStringExtra("provider"), Integer.valueOf(intent.getIntExtra("type", 1)));
        ((EventLogger) this.loggerProvider.get()).logEvent(LogEvent.COMPLICATION_TAP_ACTION);
        String watchFace = intent.getStringExtra("watch_face");
        String provider = intent.getStringExtra("provider");
        // The type defaults to 1 when the extra is absent, which is the same default the log line
        // above uses.
        int type = intent.getIntExtra("type", 1);
        if (!(watchFace == null || provider == null)) {
            EventLogger logger = (EventLogger) this.loggerProvider.get();
            SysUiLogEvent defaultEvent = SysUiLogEvent.DEFAULT_INSTANCE;
            SysUiLogEventBuilder eventBuilder = new SysUiLogEventBuilder();
            ComplicationTapInfo defaultTapInfo = ComplicationTapInfo.DEFAULT_INSTANCE;
            ComplicationTapInfoBuilder tapInfoBuilder = new ComplicationTapInfoBuilder();
            // Every write goes to the builder's instance, and if the builder was already built,
            // copyOnWrite first gives it a fresh instance so the built message stays unchanged.
            if (tapInfoBuilder.built) {
                tapInfoBuilder.copyOnWrite();
                tapInfoBuilder.built = false;
            }
            ComplicationTapInfo tapInfo = (ComplicationTapInfo) tapInfoBuilder.instance;
            // Each field write is paired with a bit in bitField0: 1 for the watch face, 2 for the
            // provider and 4 for the complication type.
            int bits = tapInfo.bitField0 | 1;
            tapInfo.bitField0 = bits;
            tapInfo.watchFace = watchFace;
            tapInfo.bitField0 = bits | 2;
            tapInfo.provider = provider;
            ComplicationTypeProto typeProto = ComplicationTypes.toProto(type);
            if (tapInfoBuilder.built) {
                tapInfoBuilder.copyOnWrite();
                tapInfoBuilder.built = false;
            }
            ComplicationTapInfo typedTapInfo = (ComplicationTapInfo) tapInfoBuilder.instance;
            // The proto stores the enum's number, not the enum itself.
            typedTapInfo.complicationType = typeProto.number;
            typedTapInfo.bitField0 |= 4;
            if (eventBuilder.built) {
                eventBuilder.copyOnWrite();
                eventBuilder.built = false;
            }
            SysUiLogEvent event = (SysUiLogEvent) eventBuilder.instance;
            ComplicationTapInfo builtTapInfo = (ComplicationTapInfo) tapInfoBuilder.build();
            // getClass throws a NullPointerException if build returned null, before the message is
            // attached to the event.
            builtTapInfo.getClass();
            event.complicationTapInfo = builtTapInfo;
            event.bitField0 |= 2097152;
            // The logger receives the event builder, not a built event.
            logger.logProtoEvent(eventBuilder, 7);
        }
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // A canceled PendingIntent only produces a warning, and the tap has already been
                // logged.
                LogUtil.warn("TapLogger", "Pending intent was canceled.");
            }
        }
    }
}
