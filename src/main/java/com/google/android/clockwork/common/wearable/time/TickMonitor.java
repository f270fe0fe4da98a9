/*
 * Watches the system time-tick broadcast and uses it to expire the media controls chip after a
 * paused item times out. The constructor registers a receiver through
 * BackgroundBroadcastRegistrar; each tick, if a listener callback is set, a task is posted to the
 * UI executor that compares the media listener's clock with its timeout start and removes the chip
 * once PAUSED_ITEM_TIMEOUT_MS has passed. The public listener field is shared state set from
 * outside and read both on the broadcast thread and on the UI thread.
 */
package com.google.android.clockwork.common.wearable.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.media.LegacyMediaDataListener;
import com.google.android.clockwork.wcs.media.LegacyMediaDataListenerCallback;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class TickMonitor {

    /**
     * Local monitor to watch for {@link Intent#ACTION_TIME_TICK} broadcasts.
     */
    private class TickBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!active) {
                return;
            }

            LogUtil.logDOrNotUser(TAG, "Received time tick");
            // Only posts work when a listener is set; the chip check itself runs on the UI
            // executor, not on the broadcast thread.
            if (listener != null) {
                uiExecutorService.execute(
                        new AbstractCwRunnable("MediaChipDataListener#onTimeTick") {
                            @Override
                            public void run() {
                                // The listener is re-read into a local on the UI thread, so a
                                // callback cleared between posting and running is skipped and the
                                // null check and use see the same object.
                                LegacyMediaDataListenerCallback current = listener;
                                if (current != null) {
                                    LegacyMediaDataListener mediaListener = current.listener;
                                    // Remove the chip once a paused item has timed out.
                                    if (mediaListener.timeoutStarted
                                            && mediaListener.clock.getCurrentTimeMs() - mediaListener.timeoutStartAtTimeMs
                                                    >= LegacyMediaDataListener.PAUSED_ITEM_TIMEOUT_MS) {
                                        mediaListener.ongoingChipClient.removeChip(); // removes the "media_controls" chip
                                    }
                                }
                            }
                        });
            }
            LogUtil.logDOrNotUser(TAG, "handleTimeTick() finished");
        }
    }

    private static final String TAG = "TickMonitor";

    /**
     * ACTION_TIME_TICK is sent by the system once a minute, so expiry is checked at that
     * granularity.
     */
    private final IntentFilter broadcastTimeTickFilter =
            new IntentFilter(Intent.ACTION_TIME_TICK);
    private final TickBroadcastReceiver broadcastTimeTickReceiver = new TickBroadcastReceiver();

    private final BackgroundBroadcastRegistrar backgroundBroadcastRegistrar;
    private boolean registeredBroadcastReceiver = false;

    public final boolean active = true;

    /**
     * Set by outside code; while null, ticks are received and logged but no task is posted.
     */
    public LegacyMediaDataListenerCallback listener = null;
    /**
     * UI executor taken from the context's Executors instance; chip removal is posted here.
     */
    public final ListeningExecutorService uiExecutorService;

    public TickMonitor(Context context) {
        this.backgroundBroadcastRegistrar =
                (BackgroundBroadcastRegistrar) BackgroundBroadcastRegistrar.INSTANCE.get(context);
        this.uiExecutorService =
                ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor();
        // Registration happens in the constructor, and the flag records it so this instance
        // registers its receiver once.
        if (!registeredBroadcastReceiver) {
            backgroundBroadcastRegistrar.registerReceiver(
                broadcastTimeTickReceiver, broadcastTimeTickFilter, null);
            registeredBroadcastReceiver = true;
        }
    }
}
