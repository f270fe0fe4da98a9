/*
 * Handles a broadcast fired when a complication is tapped. On first use it injects its logger
 * provider; it then logs a tap counter and builds a watch face event recording the watch face,
 * provider and complication type when the intent carries them. Last, it sends the tap_action
 * PendingIntent from the intent. Logging runs before the tap action, and a missing watch face or
 * provider skips only the structured event, not the counter or the tap.
 */
package com.google.android.clockwork.wcs.watchfaces.active;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.LogUtil;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import unnamed.BaseBroadcastReceiver;
import unnamed.ComplicationType;
import unnamed.ComplicationTypeMapper;
import unnamed.ComplicationTapEvent;
import unnamed.ComplicationTapEventBuilder;
import unnamed.EventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import javax.inject.Provider;
import unnamed.ReceiverComponent;
import unnamed.WatchFaceEvent;
import unnamed.WatchFaceEventBuilder;

/**
 * A receiver that receives a complication tap. This handles the pendingIntent that was provided by
 * the complication provider as well as logs the tap.
 */
public final class ComplicationTapActionReceiver extends BaseBroadcastReceiver {
    public Provider eventLoggerProvider;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Inject dependencies once, on the first broadcast.
        if (!this.injected) {
            // The check repeated under the lock stops two broadcasts that both saw injected as
            // false from injecting twice.
            synchronized (this.injectionLock) {
                if (!this.injected) {
                    ((ReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context)).inject(this);
                    this.injected = true;
                }
            }
        }
        // Read before logging but sent last; it is null when the intent has no tap_action, and
        // then nothing is sent.
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("tap_action");

        LogUtil.logD(
                "TapActionReceiver",
                "Received tap. wf = %s, provider = %s, type = %d",
                intent.getStringExtra("watch_face"),
                intent.getStringExtra("provider"),
                intent.getIntExtra("type", 1));
        EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
        // Counted for every tap, even when the extras below are missing.
        eventLogger.logEvent(Counter.COMPLICATION_TAP_ACTION);
        String stringExtra = intent.getStringExtra("watch_face");
        String stringExtra2 = intent.getStringExtra("provider");
        int intExtra = intent.getIntExtra("type", 1);
        // Example: watch_face "A" and provider "B" with no type extra passes type 1 to the mapper
        // and logs the event; if either string is null, the event is skipped.
        if (stringExtra != null && stringExtra2 != null) {
            ComplicationTapEvent defaultTapEvent = ComplicationTapEvent.DEFAULT_INSTANCE;
            ComplicationTapEventBuilder tapEventBuilder = new ComplicationTapEventBuilder();
            // Each direct field write below is preceded by this check: copyOnWrite is called
            // whenever the sign bit of the instance's memoizedSerializedSize is clear.
            if ((tapEventBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                tapEventBuilder.copyOnWrite();
            }
            ComplicationTapEvent complicationTapEvent = (ComplicationTapEvent) tapEventBuilder.instance;
            // bitField0 bits 1, 2 and 4 are set together with watchFace, provider and
            // complicationType, marking each field as present.
            complicationTapEvent.bitField0 |= 1;
            complicationTapEvent.watchFace = stringExtra;
            if ((tapEventBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                tapEventBuilder.copyOnWrite();
            }
            ComplicationTapEvent complicationTapEvent2 = (ComplicationTapEvent) tapEventBuilder.instance;
            complicationTapEvent2.bitField0 |= 2;
            complicationTapEvent2.provider = stringExtra2;
            ComplicationType complicationType = ComplicationTypeMapper.fromProviderType(intExtra);
            if ((tapEventBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                tapEventBuilder.copyOnWrite();
            }
            ComplicationTapEvent complicationTapEvent3 = (ComplicationTapEvent) tapEventBuilder.instance;
            complicationTapEvent3.complicationType = complicationType.number;
            complicationTapEvent3.bitField0 |= 4;
            ComplicationTapEvent complicationTapEvent4 = (ComplicationTapEvent) tapEventBuilder.build();
            WatchFaceEvent defaultWatchFaceEvent = WatchFaceEvent.DEFAULT_INSTANCE;
            WatchFaceEventBuilder watchFaceEventBuilder = new WatchFaceEventBuilder();
            if ((watchFaceEventBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                watchFaceEventBuilder.copyOnWrite();
            }
            WatchFaceEvent watchFaceEvent = (WatchFaceEvent) watchFaceEventBuilder.instance;
            // getClass() throws NullPointerException here if build() returned null, before the
            // value is stored.
            complicationTapEvent4.getClass();
            watchFaceEvent.complicationTapEvent = complicationTapEvent4;
            watchFaceEvent.bitField0 |= 8388608;
            ((EventLogger) eventLoggerProvider.get()).logWatchFaceEvent(watchFaceEventBuilder, 7);
        }
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                LogUtil.logE(
                        "TapActionReceiver", e, "Pending intent was canceled.");
            }
        }
    }
}
