/*
 * Serves two service connections, chosen by kind: kind 0 drives a StorageDataUpdater and any other
 * kind a BatteryStatusFetcher. On connect, each sends a Message with what 2 through the service's
 * Messenger and gives it a replyTo for the answer. That replyTo is either the updater's stored
 * incoming messenger or a new Messenger around a BatteryStatusHandler on the fetcher's thread. On
 * disconnect the updater unbinds, while the fetcher only logs.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

public final class StorageServiceCallback implements ServiceConnectionCallbacks {
    /**
     * Typed Object because it holds either owner; kind decides which cast is used.
     */
    private final Object owner;
    private final int kind;

    public StorageServiceCallback(BatteryStatusFetcher fetcher, int kind) {
        this.kind = kind;
        this.owner = fetcher;
    }

    public StorageServiceCallback(StorageDataUpdater holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final void onDisconnected() {
        if (kind == 0) {
            LogUtil.debugLoggable("StorageDataUpdater", "onServiceDisconnected");
            StorageDataUpdater updater = (StorageDataUpdater) owner;
            updater.unbind();
        } else {
            LogUtil.debug("BatteryStatusFetcher", "Disconnected from battery stats service");
        }
    }

    @Override
    public final void onConnected(Object service) {
        switch (kind) {
            case 0: {
                StorageDataUpdater updater = (StorageDataUpdater) owner;
                // Stored before sending so that unbind, which acts only while remoteMessenger is
                // non-null, releases the connection if the send fails.
                updater.remoteMessenger = service;

                Message msg = Message.obtain(null, 2);
                msg.replyTo = (Messenger) updater.incomingMessenger;

                try {
                    LogUtil.debug("StorageDataUpdater", "sending message to Settings app");
                    ((Messenger) updater.remoteMessenger).send(msg);
                } catch (RemoteException e) {
                    updater.unbind();
                    e.printStackTrace();
                }
                break;
            }
            default: {
                LogUtil.debug("BatteryStatusFetcher", "Connected to battery stats service");

                BatteryStatusFetcher fetcher = (BatteryStatusFetcher) owner;
                Message msg = Message.obtain(null, 2, 0, 0);
                Looper looper = BatteryStatusFetcher.thread.getLooper();
                BatteryStatusHandler innerHandler = new BatteryStatusHandler(fetcher, looper);
                msg.replyTo = new Messenger(innerHandler);

                LogUtil.debug("BatteryStatusFetcher", "Sending request to battery service. replyTo=" + msg.replyTo);

                try {
                    Messenger messenger = (Messenger) service;
                    messenger.send(msg);
                } catch (RemoteException e) {
                    // A failed battery request is only logged, and the connection stays bound.
                    LogUtil.errorWithThrowable("BatteryStatusFetcher", e, "Exception while requesting battery stats");
                }
                break;
            }
        }
    }
}
