/*
 * Moves every HeadsUpNotificationStarter call onto the main thread. Each public method posts a
 * Message to this Handler, with a fixed what code and any argument in obj, and returns at once.
 * handleMessage later forwards the call to the wrapped starter on the main looper. Calls run in
 * the order they were posted, except showItem, which is delayed and coalesced.
 */
package com.google.android.clockwork.home.hun;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

final class HeadsUpNotificationHandler extends Handler implements HeadsUpNotificationStarter {
    /**
     * The starter that does the real work; it is called only from handleMessage, so always on the
     * main thread.
     */
    private final HeadsUpNotificationStarter headsUpNotificationStarter;

    public HeadsUpNotificationHandler(final HeadsUpNotificationStarter headsUpNotificationStarter) {
        // Bound to the main looper whatever thread builds the handler, so the delegate runs on the
        // UI thread even when called from a background thread.
        super(Looper.getMainLooper());
        this.headsUpNotificationStarter = headsUpNotificationStarter;
    }

    @Override
    public final void destroy() {
        sendMessage(Message.obtain(this, 7));
    }

    @Override
    public final void hide() {
        sendMessage(Message.obtain(this, 8));
    }

    @Override
    public final void show() {
        sendMessage(Message.obtain(this, 9));
    }

    @Override
    public final void onActivityLaunched(final StreamItemIdAndRevision streamItemIdAndRevision) {
        sendMessage(Message.obtain(this, 2, streamItemIdAndRevision));
    }

    @Override
    public final void onEnterAmbient() {
        sendMessage(Message.obtain(this, 3));
    }

    @Override
    public final void onExitAmbient() {
        sendMessage(Message.obtain(this, 4));
    }

    @Override
    public final void onReturnHome() {
        sendMessage(Message.obtain(this, 5));
    }

    @Override
    public final void showItem(StreamItem item) {
        // Drops any showItem still pending, so only the last item in a burst is shown. Example:
        // item A, then item B 100 ms later, leaves only B, shown 200 ms after B arrived.
        removeMessages(1);
        // Only showItem is delayed, so a hide or destroy posted just after it is handled before
        // the item reaches the delegate.
        sendMessageDelayed(Message.obtain(this, 1, item), 200);
    }

    @Override
    public final void setA11yModeOverride(Boolean val) {
        sendMessage(Message.obtain(this, 6, val));
    }

    @Override
    public final void handleMessage(final Message message) {
        // The what codes must match the ones the senders above use. 1 carries a StreamItem and 2 a
        // StreamItemIdAndRevision in obj; 6 carries a Boolean that may be null.
        switch (message.what) {
            case 1:
                StreamItem streamItem =
                        (StreamItem) message.obj;
                headsUpNotificationStarter.showItem(streamItem);
                return;
            case 2:
                StreamItemIdAndRevision streamItemIdAndRevision =
                        (StreamItemIdAndRevision) message.obj;
                headsUpNotificationStarter.onActivityLaunched(streamItemIdAndRevision);
                return;
            case 3:
                headsUpNotificationStarter.onEnterAmbient();
                return;
            case 4:
                headsUpNotificationStarter.onExitAmbient();
                return;
            case 5:
                headsUpNotificationStarter.onReturnHome();
                return;
            case 6:
                headsUpNotificationStarter.setA11yModeOverride((Boolean) message.obj);
                return;
            case 7:
                headsUpNotificationStarter.destroy();
                return;
            case 8:
                headsUpNotificationStarter.hide();
                return;
            case 9:
                headsUpNotificationStarter.show();
                return;
            // Unknown codes are logged and dropped rather than thrown.
            default:
                String tag = "HeadsUpNotifHandler";
                Log.e(tag, "Got unknown message");
                return;
        }
    }
}
