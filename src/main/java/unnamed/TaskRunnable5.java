/*
 * Bundles one deferred action as a Runnable: each constructor records a target, a payload and an
 * opCode, and run switches on opCode to act on them. The actions deliver a task's result or
 * exception to a listener guarded by a lock, run a runnable at a chosen thread priority, log a
 * message through a controller, purge matching preference entries, or remove a chip from a remote
 * service. The opCode must suit the constructor used, because each branch casts target and payload
 * to the types it expects.
 */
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

public final class TaskRunnable5 implements Runnable {

    /**
     * Any value not matched below does nothing (the default branch for an async service holder,
     * which nothing constructs, is in TaskRunnable5Orphans).
     */
    private final int opCode;
    /**
     * The object acted on and its argument, whose types depend on opCode.
     */
    final Object target, payload;

    @Override
    public final void run() {
        switch(this.opCode) {
            case 1:
                // The listener is checked under the holder's lock, so a listener cleared
                // concurrently is not called, and a null listener drops the exception.
                synchronized (((TaskListenerHolder)this.target).lock) {
                    if (((TaskListenerHolder)this.target).listener == null) {
                        return;
                    }
                    Exception exception = ((Task3)this.payload).getException();
                    // The exception goes through WearUtils2.checkNotNull before the failure
                    // listener sees it.
                    WearUtils2.checkNotNull(exception);
                    ((OnFailureListener)((TaskListenerHolder)this.target).listener).onFailure(exception);
                }
                return;
            case 0:
                // Uses the same locking as the failure branch, and a null listener skips delivery
                // of the result.
                synchronized (((TaskListenerHolder)this.target).lock) {
                    if (((TaskListenerHolder)this.target).listener == null) {
                        return;
                    }
                    ((SuccessCallback)((TaskListenerHolder)this.target).listener).onSuccess(((Task3)this.payload).getResult());
                }
                return;
            case 11:
                // A priority of 0 leaves the current thread as it is. Any other value is applied
                // before the wrapped runnable runs; for example, 10 lowers the thread's priority.
                int priority = ((PriorityThreadFactory)this.target).priority;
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
            case 15:
                // Removes every entry whose value is a String equal to payload and leaves
                // non-string values alone. For example, entries a=x, b=y, c=x with payload x leave
                // only b.
                SharedPreferences sharedPreferences = StickyAccountPreferences.getPreferences((Context)this.target);
                // The editor is created on the first match only, so nothing is committed when no
                // entry matches.
                SharedPreferences.Editor editor = null;
                for (Map.Entry entry : sharedPreferences.getAll().entrySet()) {
                    if (!(entry.getValue() instanceof String) || !entry.getValue().equals(this.payload)) continue;
                    if (editor == null) {
                        editor = sharedPreferences.edit();
                    }
                    editor.remove((String)entry.getKey());
                }
                if (editor != null) {
                    editor.commit();
                }
                return;
            case 19:
                try {
                    // The service call is made under the client's lock, and a RemoteException is
                    // logged rather than rethrown.
                    synchronized (((OngoingChipClient)this.target).lock) {
                        ((OngoingChipClient)this.target).service.removeChip(((OngoingChipClient)this.target).serviceName, (String)this.payload);
                    }
                } catch (RemoteException remoteException) {
                    Log.e((String)"OngoingChipClient", (String)"Error removing chip", (Throwable)remoteException);
                }
                return;
            default:
                return;
        }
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








    /**
     * The payload is the work that the priority branch runs after adjusting the thread.
     */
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




    /**
     * Fixes the payload to the chip name that the chip-removal branch passes to the service.
     */
    public TaskRunnable5(OngoingChipClient ongoingChipClient, int opCode) {
        this.opCode = opCode;
        this.target = ongoingChipClient;
        this.payload = "media_controls";
    }

}
