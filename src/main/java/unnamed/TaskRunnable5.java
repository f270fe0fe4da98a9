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
 * Runs one of many small jobs, picked by opCode. What target and payload must hold depends on
 * opCode, so a constructor paired with the wrong opCode fails with a ClassCastException only when
 * run() executes.
 */
public final class TaskRunnable5 implements Runnable {

    /**
     * Any value not matched below falls into the default branch, which treats target as an
     * AsyncServiceHolder.
     */
    private final int opCode;
    final Object target, payload;

    @Override
    public final void run() {
        switch(this.opCode) {
            case 1:
                // The listener is checked and called under the holder's lock, so a listener
                // cleared on another thread is never invoked afterwards. A cleared listener makes
                // this a silent no-op.
                synchronized (((TaskListenerHolder)this.target).lock) {
                    if (((TaskListenerHolder)this.target).listener == null) {
                        return;
                    }
                    Exception exception = ((Task3)this.payload).getException();
                    // A failure callback must receive a non-null exception, so a task reaching
                    // here without one stops at this check.
                    WearUtils2.checkNotNull(exception);
                    ((OnFailureListener)((TaskListenerHolder)this.target).listener).onFailure(exception);
                }
                return;
            case 0:
                // Same locking rule as the failure case: no success callback after the listener is
                // cleared.
                synchronized (((TaskListenerHolder)this.target).lock) {
                    if (((TaskListenerHolder)this.target).listener == null) {
                        return;
                    }
                    ((SuccessCallback)((TaskListenerHolder)this.target).listener).onSuccess(((Task3)this.payload).getResult());
                }
                return;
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
            case 11:
                int priority = ((PriorityThreadFactory)this.target).priority;
                // Zero means the thread keeps its current priority. Any other value is applied
                // before the runnable starts, so all of its work runs at that priority.
                if (priority != 0) {
                    Process.setThreadPriority((int)priority);
                }
                ((Runnable)this.payload).run();
                return;
            case 12:
                ((PauseTracker)this.target).controller.logger.log(5, (String)this.payload);
                return;
            case 13:
                ((ResumeTracker)this.target).controller.logger.log(6, (String)this.payload);
                return;
            case 14:
                ((ActionHolder)this.target).apply((Provider2)this.payload);
                return;
            case 15:
                SharedPreferences sharedPreferences = StickyAccountPreferences.getPreferences((Context)this.target);
                // The editor is created only on the first match, so nothing is committed when no
                // entry matches.
                SharedPreferences.Editor editor = null;
                for (Map.Entry entry : sharedPreferences.getAll().entrySet()) {
                    // Only String values equal to the payload are removed. Entries of other types
                    // are skipped.
                    if (!(entry.getValue() instanceof String) || !entry.getValue().equals(this.payload)) continue;
                    if (editor == null) {
                        editor = sharedPreferences.edit();
                    }
                    editor.remove((String)entry.getKey());
                }
                if (editor != null) {
                    // commit() writes synchronously on this thread.
                    editor.commit();
                }
                return;
            case 16:
                Optional actionArgs = PackageRegistry.sharedRegistry;
                // An unregistered package is only logged, and flag reads go on.
                if (!ConfigPackageRegistry.getRegisteredPackages(((CombinedFlags)this.target).source).containsKey(this.payload)) {
                    Log.e((String)"PhenotypeCombinedFlags", (String)("Config package " + (String)this.payload + " cannot use PROCESS_STABLE backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags."));
                }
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
            case 19:
                try {
                    // Removal happens under the client's lock, so it is serialized with other code
                    // holding that lock.
                    synchronized (((OngoingChipClient)this.target).lock) {
                        ((OngoingChipClient)this.target).service.removeChip(((OngoingChipClient)this.target).serviceName, (String)this.payload);
                    }
                } catch (RemoteException remoteException) {
                    Log.e((String)"OngoingChipClient", (String)"Error removing chip", (Throwable)remoteException);
                }
                return;
            default:
                AsyncServiceHolder holder = (AsyncServiceHolder)this.target;
                synchronized (holder.lock) {
                    try {
                        LoadedService loadedService = (LoadedService)CommonUtils.getDoneUnchecked((Future)this.payload);
                        holder.service = loadedService;
                        throw null;
                    } catch (Exception exception) {
                        // The pending future is cleared only if it is still this one, so a newer
                        // request started meanwhile keeps its entry.
                        if (holder.pendingFuture == this.payload) {
                            holder.pendingFuture = null;
                        }
                    } catch (Throwable throwable) {
                        // The same conditional clear runs before rethrowing a Throwable that is
                        // not an Exception.
                        if (holder.pendingFuture == this.payload) {
                            holder.pendingFuture = null;
                        }
                        throw throwable;
                    }
                }
                return;
        }
    }

    public TaskRunnable5(Context context, String string, int opCode) {
        this.opCode = opCode;
        this.target = context;
        this.payload = string;
    }

    public TaskRunnable5(MessageEventParcelable messageEventParcelable, RpcResponseCallbackProxy rpcResponseCallbackProxy, int opCode) {
        this.opCode = opCode;
        this.payload = messageEventParcelable;
        this.target = rpcResponseCallbackProxy;
    }

    public TaskRunnable5(TaskListenerHolder taskHolder, Task3 task, int opCode) {
        this.opCode = opCode;
        this.target = taskHolder;
        this.payload = task;
    }

    public TaskRunnable5(ListenerServiceBinder binder, MessageEventParcelable messageEventParcelable, int opCode) {
        this.opCode = opCode;
        this.target = binder;
        this.payload = messageEventParcelable;
    }

    public TaskRunnable5(ListenerServiceBinder binder, AmsEntityUpdateParcelable amsEntityUpdateParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = amsEntityUpdateParcelable;
    }

    public TaskRunnable5(ListenerServiceBinder binder, CapabilityInfoParcelable capabilityInfoParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = capabilityInfoParcelable;
    }

    public TaskRunnable5(ListenerServiceBinder binder, ChannelEventParcelable channelEventParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = channelEventParcelable;
    }

    public TaskRunnable5(ListenerServiceBinder binder, NodeParcelable nodeParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = nodeParcelable;
    }

    /**
     * Note the swapped order: the DataHolder goes to target and the binder to payload, as case 3
     * expects.
     */
    public TaskRunnable5(ListenerServiceBinder binder, DataHolder dataHolder, int i) {
        this.opCode = i;
        this.payload = binder;
        this.target = dataHolder;
    }

    public TaskRunnable5(ListenerServiceBinder binder, AncsNotificationParcelable ancsNotificationParcelable, int i) {
        this.opCode = i;
        this.target = binder;
        this.payload = ancsNotificationParcelable;
    }

    public TaskRunnable5(PriorityThreadFactory threadFactory, Runnable runnable, int opCode) {
        this.opCode = opCode;
        this.target = threadFactory;
        this.payload = runnable;
    }

    public TaskRunnable5(PauseTracker pauseTracker, String message, int opCode) {
        this.opCode = opCode;
        this.target = pauseTracker;
        this.payload = message;
    }

    public TaskRunnable5(ResumeTracker resumeTracker, String message, int opCode) {
        this.opCode = opCode;
        this.target = resumeTracker;
        this.payload = message;
    }

    public TaskRunnable5(ActionHolder actionHolder, Provider2 provider, int opCode) {
        this.opCode = opCode;
        this.target = actionHolder;
        this.payload = provider;
    }

    public TaskRunnable5(CombinedFlags combinedFlags, String configPackage, int opCode) {
        this.opCode = opCode;
        this.target = combinedFlags;
        this.payload = configPackage;
    }

    public TaskRunnable5(FlagStore flagStore, FlagReadFuture future, int opCode) {
        this.opCode = opCode;
        this.target = flagStore;
        this.payload = future;
    }

    /**
     * This constructor always sets the chip id to "media_controls".
     */
    public TaskRunnable5(OngoingChipClient ongoingChipClient, int opCode) {
        this.opCode = opCode;
        this.target = ongoingChipClient;
        this.payload = "media_controls";
    }

    public TaskRunnable5(AsyncServiceHolder serviceHolder, ServiceFuture future, int opCode) {
        this.opCode = opCode;
        this.target = serviceHolder;
        this.payload = future;
    }
}
