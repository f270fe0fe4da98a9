/*
 * Routes incoming wearable messages by the kind set at construction. Kind 0 forwards each message
 * to the ambient delegate client, and any other kind treats the target as battery status state and
 * acts only on the refresh path. A refresh cancels any earlier fetcher, stores the request id from
 * the message's data map, then creates and binds a new fetcher over a battery stats service
 * client.
 */
package unnamed;

import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

public final class MessageEventListener implements MessageEventHandler {
    private final int kind;
    /**
     * The kind must match the constructor that set this target, 0 for the ambient client and
     * anything else for battery state, because onMessageEvent casts by kind.
     */
    public final Object target;

    public MessageEventListener(AmbientDelegateInternalClient ambientDelegateInternalClient, int other) {
        this.kind = other;
        this.target = ambientDelegateInternalClient;
    }

    public MessageEventListener(BatteryStatusState batteryStatusState, int other) {
        this.kind = other;
        this.target = batteryStatusState;
    }

    @Override
    public final void onMessageEvent(MessageEventParcelable messageEventParcelable) {
        switch (kind) {
            case 0:
                AmbientDelegateInternalClient ambientDelegateInternalClient = (AmbientDelegateInternalClient) target;
                MessageEventImpl messageEventImpl = new MessageEventImpl(messageEventParcelable);
                ambientDelegateInternalClient.handleMessage(messageEventImpl);
                break;
            default:
                ReceivedMessage messageEventImpl2 = new MessageEventImpl(messageEventParcelable);
                if (BatteryPaths.REFRESH_PATH.equals(messageEventImpl2.getPath())) {
                    BatteryStatusState batteryStatusState = (BatteryStatusState) target;
                    if (batteryStatusState.fetcher != null) {
                        LogUtil.debug("BatteryStatusListener", "Received new refresh request. Cancelling previous fetcher.");
                        batteryStatusState.fetcher.disconnect();
                    }
                    batteryStatusState.requestId = MessageDataMap.fromBytes(messageEventImpl2.getData()).getString("request_id");
                    MultiTargetHolder controller = new MultiTargetHolder(batteryStatusState);
                    batteryStatusState.fetcher = new BatteryStatusFetcher(new BatteryStatsServiceClient((Context) batteryStatusState.ambientController.a), controller);
                    BatteryStatusFetcher batteryStatusFetcher = batteryStatusState.fetcher;
                    // The fetcher thread is static and shared by all fetchers, and it is started
                    // only on the first refresh, since a thread cannot be started twice.
                    if (!BatteryStatusFetcher.thread.isAlive()) {
                        BatteryStatusFetcher.thread.start();
                    }
                    // A failed bind is only logged, and the new fetcher stays stored in the state.
                    if (!batteryStatusFetcher.client.bind(batteryStatusFetcher.callback)) {
                        LogUtil.warn("BatteryStatusFetcher", "Failed to bind to service");
                    }
                    break;
                }
                break;
        }
    }
}
