/*
 * Holds one peer connection: the constructor builds a SetupController transport from the context
 * and channel held in components, and tasks then run one at a time. processNextTask pops the head
 * of pendingTasks only when no task is current and the transport is running, and passes this
 * connection's controllers to the task's execute. BaseTask.complete clears currentTask and calls
 * processNextTask again, so the queue advances by one task per completion. Each instance takes a
 * unique id from a static counter, used in logs and in toString.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.host.WearableHost;

import android.content.ContentResolver;
import android.content.Context;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.Channel;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Default implementation that maintains a connection to a peer.
 */
public final class DefaultConnection implements Connection {

    /**
     * Shared by every instance, so ids start at 0 and increase across all connections.
     */
    private static final AtomicLong nextId = new AtomicLong(0);
    public final long id;
    public final ReadyStateProvider transport;
    public final ElapsedTimes channel;

    public Long connectTime;
    public Long lastActiveTime;
    public Long disconnectTime;

    /**
     * Tasks are popped from the head; currentTask holds the executing task, or null when the slot
     * is free.
     */
    public final Deque<Task> pendingTasks = new ArrayDeque<>();
    public Task currentTask;

    public final MultiTargetHolder serviceController;
    private final ControllerTask listener = new ControllerTask(this, 0);
    /**
     * Both controllers wrap this connection, and tasks reach it through their a field, as
     * BaseTask.complete does.
     */
    private final MultiTargetHolder executorController = new MultiTargetHolder(this);
    private final MultiTargetHolder sendController = new MultiTargetHolder(this);

    public DefaultConnection(
            ElapsedTimes channel, HomeHelper components, MultiTargetHolder serviceController) {
        this.channel = channel;
        ExecutorProvider executorProvider = (ExecutorProvider)
                ExecutorManager.flags.get((Context) components.primary);
        DefaultClock.INSTANCE.get((Context) components.primary);
        WearableHost.initialize((Context) components.primary);
        this.transport =  new SetupController(
                WearUtils.newChannelClient(
                        executorProvider, new DeviceSetupConfigParser(0), (Channel) components.secondary, null,
                        new Shim((Context) components.primary, (char[]) null)),
                new StatusMonitor(((Context) components.primary).getContentResolver()),
                new Shim(new HomeHelper(((Context) components.primary).getContentResolver())),
                new Shim((Context) components.primary, (char[]) null),
                listener);
        this.serviceController = serviceController;
        id = nextId.getAndIncrement();
    }

    /** Starts the next pending task if no task is running and the transport is connected. */
    public void processNextTask() {
        log("[id:%d] processNextTask", id);
        if (currentTask != null) {
            log("[id:%d] processNextTask - already executing task: %s", id, currentTask);
            return;
        }
        // When either check fails nothing runs, so processNextTask must be called again after a
        // task is queued or the transport connects.
        boolean active = isConnected();
        boolean hasPending = !pendingTasks.isEmpty();
        if (hasPending && active) {
            currentTask = pendingTasks.pop();
            log("[id:%d] processNextTask - executing task: %s", id, currentTask);
            currentTask.execute(executorController, sendController, channel);
        } else {
            if (!hasPending) {
                log("[id:%d] processNextTask - no tasks to process", id);
            }
            if (!active) {
                log("[id:%d] processNextTask - not connected", id);
            }
        }
    }

    public static void log(String message, Object... args) {
        LogUtil.debugFormat("DefaultConnection", message, args);
    }

    @Override
    public void disconnect() {
        log("[id:%d] disconnect", id);
        // The disconnect time uses the same getCreatedAt source as BaseTask's start and end times.
        disconnectTime = channel.getCreatedAt();
        transport.stop();
    }

    public boolean isConnected() {
        return transport.isRunning();
    }

    @Override
    public String toString() {
        return "[id:" + id + "]";
    }
}
