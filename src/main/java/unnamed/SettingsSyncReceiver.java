/*
 * Broadcast receiver that, according to its mode, forwards one watch setting from an intent extra
 * to the Wearable data layer. Mode 0 listens for the tilt-to-wake sync action, and any other mode
 * for the ambient-disabled action. onReceive reads the boolean extra, defaulting to false, and
 * hands a runnable doing the read-modify-write to the executor, so the data-layer calls happen off
 * onReceive. As a ReceiverProvider it reports itself as the receiver, with no permission and not
 * context-registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.Executor;

public final class SettingsSyncReceiver extends BroadcastReceiver implements ReceiverProvider {

    private final int mode;
    private final Executor executor;
    private final LocalNodeIdProvider nodeIdProvider;
    private final DataItemReader dataItemClient;
    private final DataItemWriter dataItemWriter;

    public SettingsSyncReceiver(Executor executor, LocalNodeIdProvider nodeIdProvider, DataItemReader dataItemClient, DataItemWriter dataItemWriter, int mode) {
        super();
        this.mode = mode;
        this.executor = executor;
        this.nodeIdProvider = nodeIdProvider;
        this.dataItemClient = dataItemClient;
        this.dataItemWriter = dataItemWriter;
    }

    // Overload that differs only by the unused array parameter.
    public SettingsSyncReceiver(Executor executor, LocalNodeIdProvider nodeIdProvider, DataItemReader dataItemClient, DataItemWriter dataItemWriter, int mode, byte[] overloadMarker) {
        super();
        this.mode = mode;
        this.executor = executor;
        this.nodeIdProvider = nodeIdProvider;
        this.dataItemClient = dataItemClient;
        this.dataItemWriter = dataItemWriter;
    }

    @Override
    public final boolean isContextRegistered() {
        switch (this.mode) {
            default:
                return false;
        }
    }

    @Override
    public final String getPermission() {
        switch (this.mode) {
            default:
                return null;
        }
    }

    @Override
    public final IntentFilter getIntentFilter() {
        // The filter and onReceive must agree on mode: mode 0 pairs the tilt-to-wake action with
        // TiltToWakeSender, and every other mode pairs the ambient action with
        // SendAmbientEnabledRunnable.
        switch (this.mode) {
            case 0:
                return new IntentFilter("com.google.android.clockwork.settings.SYNC_TILT_TO_WAKE_ENABLED");
            default:
                return new IntentFilter("com.google.android.clockwork.settings.SYNC_AMBIENT_DISABLED");
        }
    }

    @Override
    public final BroadcastReceiver getReceiver() {
        switch (this.mode) {
            default:
                return this;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                executor.execute(
                        new TiltToWakeSender(intent.getBooleanExtra("tilt_to_wake_enabled", false), nodeIdProvider,
                                dataItemClient, dataItemWriter));
                return;
            default:
                executor.execute(
                        new SendAmbientEnabledRunnable(intent.getBooleanExtra("ambient_disabled", false), nodeIdProvider,
                                dataItemClient, dataItemWriter));
                return;
        }
    }
}
