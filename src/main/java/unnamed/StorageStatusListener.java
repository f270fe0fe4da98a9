/*
 * Forwards storage-status messages from the wearable layer to the monitor's callback by posting a
 * CallbackRunnable on the monitor's container. Messages on other paths are ignored.
 */
package unnamed;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

import java.util.Objects;

public final class StorageStatusListener implements MessageListener {
    public final StorageStatusMonitor storageStatusTarget;

    @Override
    public final void onMessageReceived(MessageEventParcelable message) {
        final StorageStatusMonitor monitor = storageStatusTarget;
        final WearMessage msgEvent = new WearMessageEvent(message);

        LogUtil.debug("StorageStatusListener", "onMessageReceived");
        if (MessagePaths.STORAGE_STATUS.equals(msgEvent.getPath())) {
            SharedContainer container = monitor.container;
            StorageStatusCallback callback = monitor.callback;
            // A missing callback throws NullPointerException before anything is posted.
            Objects.requireNonNull(callback);
            container.post(new CallbackRunnable(callback, 6));
        }
    }

    public StorageStatusListener(StorageStatusMonitor monitor) {
        this.storageStatusTarget = monitor;
    }
}
