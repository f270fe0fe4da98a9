/*
 * Handles replies arriving on the updater's looper. A what of 3 is passed with its Message to a
 * named background task on the updater's executor, after which the connection is unbound; other
 * values go to the default Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class StorageUpdaterHandler extends Handler {
    public final StorageDataUpdater updater;

    public StorageUpdaterHandler(StorageDataUpdater updater, Looper looper) {
        super(looper);
        Preconditions.checkNotNull(looper);
        this.updater = updater;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 3) {
            final Message originalMessage = msg;
            LogUtil.debugLoggable("StorageDataUpdater", "handleMessage");

            StorageDataUpdater owner = this.updater;
            ListeningExecutorService executor = (ListeningExecutorService) owner.executor;

            TaskRunnable4 inner = new TaskRunnable4(this, originalMessage, 15);
            NamedRunnable task = new NamedRunnable("StorageDataUpdater", inner);
            executor.execute(task);

            StorageDataUpdater owner2 = this.updater;
            // Unbinding right after queuing the task ends the connection once the reply is in;
            // unbind does nothing if remoteMessenger is already null.
            owner2.unbind();
        } else {
            super.handleMessage(msg);
        }
    }
}
