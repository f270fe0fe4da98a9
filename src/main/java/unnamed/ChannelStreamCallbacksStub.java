/*
 * Receives channel-close notifications over Binder and passes the latest close details to one
 * registered listener. A close transaction stores a new ChannelClosedInfo under the lock and
 * forwards it to the current listener. setListener installs a listener and replays any stored
 * details, so a close that arrives before registration still reaches it. Both paths read the
 * shared fields under the lock and call the listener after releasing it.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import com.google.android.aidl.BaseStub;

public final class ChannelStreamCallbacksStub extends BaseStub implements IInterface {
    /**
     * Latest close details, null until the first code-2 transaction; each later close replaces it.
     * Read and written only while holding lock.
     */
    private ChannelClosedInfo channelInfo;
    private Object lock;
    private ChannelSetter listener;

    public ChannelStreamCallbacksStub() {
        super("com.google.android.gms.wearable.internal.IChannelStreamCallbacks");
        this.lock = new Object();
    }

    public final void setListener(ChannelSetter receiver) {
        ChannelClosedInfo receiverItems;
        synchronized (this.lock) {
            WearUtils2.checkNotNull(receiver);
            this.listener = receiver;
            receiverItems = this.channelInfo;
        }
        if (receiverItems != null) {
            receiver.setChannel(receiverItems);
        }
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 2 (channel closed) is handled: its two int arguments are the close reason and
        // the app's error code. Every other code returns false.
        if (code == 2) {
            int closeReason = data.readInt();
            int appSpecificErrorCode = data.readInt();
            data.enforceNoDataAvail();
            ChannelSetter r;
            ChannelClosedInfo info;
            synchronized (this.lock) {
                r = this.listener;
                info = this.channelInfo = new ChannelClosedInfo(closeReason, appSpecificErrorCode);
            }
            // Notify outside the lock so the listener cannot block incoming transactions.
            if (r != null) {
                r.setChannel(info);
            }
            reply.writeNoException();
            return true;
        }
        return false;
    }

    /**
     * Ignores its argument and sets up the same descriptor and lock as the no-argument
     * constructor.
     */
    public ChannelStreamCallbacksStub(byte[] unused) {
        super("com.google.android.gms.wearable.internal.IChannelStreamCallbacks");
        this.lock = new Object();
    }

}
