package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.google.android.clockwork.home.wifi.WifiSettingsRelayService;
import com.google.android.clockwork.host.WearableServiceRegistry;
import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.android.clockwork.wifi.Constants;
import com.google.android.gms.wearable.DataMap;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Iterator;

/**
 * Handles the requests that bound clients send to the relay service. A Wi-Fi password request (10)
 * goes to the phone's manual entry service with the request's data; its send is answered with 11
 * (sent) or 12 (not sent). The phone answers the request itself on the add-network or
 * request-cancelled path.
 */
public final class RelayHandler extends Handler {
    private final WifiSettingsRelayService service;

    public RelayHandler(WifiSettingsRelayService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        LogUtil.debugFormat("WifiSettings.RelaySvc", "handleMessage: %s", message);
        if (message.what != 10) {
            super.handleMessage(message);
            return;
        }
        Messenger replyTo = message.replyTo;
        Iterator nodes = ((WearableServiceRegistry) WearableServiceRegistry.INSTANCE.get(service))
                .getNodesWithService(Constants.PATH_WIFI_MANUAL_ENTRY).iterator();
        if (!nodes.hasNext()) {
            LogUtil.warn("WifiSettings.RelaySvc", "no node offers Wi-Fi manual entry");
            WifiSettingsRelayService.sendReply(replyTo, 12);
            return;
        }
        ListenableFuture future = TaskFutures.toListenableFuture(service.wifiSettings.sendMessage(
                (String) nodes.next(), Constants.PATH_WIFI_MANUAL_ENTRY,
                DataMap.fromBundle(message.getData()).toByteArray()));
        future.addListener(new WifiPasswordCallback(future, replyTo), MoreExecutors.directExecutor());
    }
}
