package unnamed;

import com.google.common.base.Optional;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;
import com.google.android.gms.wearable.internal.AncsNotificationParcelable;
import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;
import com.google.android.gms.wearable.internal.ChannelEventParcelable;
import com.google.android.gms.wearable.internal.MessageEventParcelable;
import com.google.android.gms.wearable.internal.NodeParcelable;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * The TaskRunnable5 dispatch cases that no existing class constructs and the constructors whose
 * parameter types are declared nowhere (split from it): among them the wearable listener-service
 * binder events, which the Play services wearable library dispatches itself. Out of the build.
 */
public final class TaskRunnable5Orphans implements Runnable {
    private final int opCode;

    public final void run() {
        switch(this.opCode) {
            case 4:
                ((ListenerServiceBinder)this.target).service.onMessageReceived((MessageEventParcelable)this.payload);
                return;
            case 5:
                ((ListenerServiceBinder)this.target).service.onPeerConnected((NodeParcelable)this.payload);
                return;
            case 6:
                ((ListenerServiceBinder)this.target).service.onPeerDisconnected((NodeParcelable)this.payload);
                return;
            case 7:
                ((ListenerServiceBinder)this.target).service.onCapabilityChanged((ProtoInput)this.payload);
                return;
            case 8:
                ((ListenerServiceBinder)this.target).service.onNotificationReceived((AncsNotificationParcelable)this.payload);
                return;
            case 9:
                ((ListenerServiceBinder)this.target).service.onEntityUpdate((AmsEntityUpdateParcelable)this.payload);
                return;
            // Delivers the channel event twice: once to the service, then to its channel listener.
            case 10:
                ((ChannelEventParcelable)this.payload).a(((ListenerServiceBinder)this.target).service);
                ((ChannelEventParcelable)this.payload).a(((ListenerServiceBinder)this.target).service.channelListener);
                return;
            case 2:
                MessageEventParcelable messageEventParcelable = (MessageEventParcelable) this.payload;
                String sourceNodeId = messageEventParcelable.sourceNodeId;
                String path = messageEventParcelable.path;
                byte[] data = messageEventParcelable.data;
                // A RemoteException is only logged, so the sender never sees a failure from this
                // job.
                try {
                    // Sends an empty response back over a one-way transaction.
                    Parcel parcel = ((AidlProxy)this.target).obtainAndWriteInterfaceToken();
                    int flags = ParcelWriter.FLAGS;
                    // The int and the null array must stay in this order, matching what the
                    // receiving side reads.
                    parcel.writeInt(0);
                    parcel.writeByteArray(null);
                    ((AidlProxy)this.target).transactOneway(1, parcel);
                } catch (RemoteException remoteException) {
                    Log.e((String)"WearableLS", (String)"Failed to send a response back", (Throwable)remoteException);
                }
                return;
            // Here target is the DataHolder and payload the binder, the reverse of the other
            // binder constructors.
            case 3:
                DataItemBuffer dataItemBuffer = new DataItemBuffer((DataHolder)this.target);
                try {
                    ((ListenerServiceBinder)this.payload).service.onDataChanged((DataItemBuffer)dataItemBuffer);
                    return;
                }
                finally {
                    // The buffer is released even when onDataChanged throws.
                    dataItemBuffer.release();
                }
            case 14:
                ((ActionHolder)this.target).apply((Provider2)this.payload);
                return;
            case 17:
                ((FlagStore)this.target).handleFlagRead((FlagReadFuture)this.payload);
                return;
            case 18:
                try {
                    CommonUtils.getDoneUnchecked((Future)this.payload);
                    return;
                }
                catch (Exception e) {
                    Log.w((String)"MobStoreFlagStore", (String)("Failed to store account on flag read for: " + ((FlagStore)this.target).name + " which may lead to stale flags."), (Throwable)e);
                }
                return;
        }
    }

    public TaskRunnable5Orphans(ListenerServiceBinder binder, MessageEventParcelable messageEventParcelable, int opCode) {
        this.opCode = opCode;
        this.target = binder;
        this.payload = messageEventParcelable;
    }
    public TaskRunnable5Orphans(ListenerServiceBinder binder, AmsEntityUpdateParcelable amsEntityUpdateParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = amsEntityUpdateParcelable;
    }
    public TaskRunnable5Orphans(ListenerServiceBinder binder, CapabilityInfoParcelable capabilityInfoParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = capabilityInfoParcelable;
    }
    public TaskRunnable5Orphans(ListenerServiceBinder binder, ChannelEventParcelable channelEventParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = channelEventParcelable;
    }
    public TaskRunnable5Orphans(ListenerServiceBinder binder, NodeParcelable nodeParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = nodeParcelable;
    }
    public TaskRunnable5Orphans(ListenerServiceBinder binder, DataHolder dataHolder, int i) {
        this.opCode = i;
        this.payload = binder;
        this.target = dataHolder;
    }
    public TaskRunnable5Orphans(ListenerServiceBinder binder, AncsNotificationParcelable ancsNotificationParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = ancsNotificationParcelable;
    }
    public TaskRunnable5Orphans(ActionHolder actionHolder, Provider2 provider, int opCode) {
        this.opCode = opCode;
        this.target = actionHolder;
        this.payload = provider;
    }
    public TaskRunnable5Orphans(CombinedFlags combinedFlags, String configPackage, int opCode) {
        this.opCode = opCode;
        this.target = combinedFlags;
        this.payload = configPackage;
    }
    public TaskRunnable5Orphans(FlagStore flagStore, FlagReadFuture future, int opCode) {
        this.opCode = opCode;
        this.target = flagStore;
        this.payload = future;
    }
    public TaskRunnable5Orphans(AsyncServiceHolder serviceHolder, ServiceFuture future, int opCode) {
        this.opCode = opCode;
        this.target = serviceHolder;
        this.payload = future;
    }
}
