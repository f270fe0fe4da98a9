/*
 * Accepts counter, histogram, timer and event requests, checks each against a LoggingPolicy, and
 * runs the accepted ones as named tasks on the executor from its params. Those tasks write to
 * targetEndpoint while holding lock. Until the policy is active that target is a
 * BufferingLoggingEndpoint, and PolicyReadyTask later replays the buffer into the real endpoint
 * and swaps the target. Counter and timer writes set flushScheduled and notify listeners; flush()
 * clears the flag and queues one FlushCountersTask, so repeated flush calls with no new writes
 * queue nothing.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.inject.Provider;

public final class CwEventLogger extends SyncManager implements StateDumpable {
    public final ComponentType componentId;
    public final Provider nodeId;
    public final BufferingEndpointControl endpoint;
    public final DualSource counterSinkProvider;
    public final Action flushAction;
    public final LoggingPolicy loggingPolicy;
    /**
     * Set after counter and timer writes and consumed by flush(), so each true value leads to at
     * most one queued flush task.
     */
    public final AtomicBoolean flushScheduled = new AtomicBoolean();
    /**
     * Guards targetEndpoint and bufferingEndpoint; the tasks in this code call into the target
     * endpoint only while holding it, including during the swap in PolicyReadyTask.
     */
    public final Object lock = new Object();
    public final ListeningExecutorService executor;
    public final ElapsedTimes clock;
    private final MultiTargetHolder ambientController;
    public final Provider enabled;
    /**
     * Non-null only while events are being buffered; PolicyReadyTask sets it to null after the
     * replay.
     */
    public BufferingLoggingEndpoint bufferingEndpoint;
    /**
     * Holds either bufferingEndpoint or endpoint; PolicyReadyTask replaces it under lock.
     */
    public BufferingEndpointControl targetEndpoint;

    public CwEventLogger(CwEventLoggerParams params) {
        super();
        this.ambientController = new MultiTargetHolder(this);
        this.flushAction = new FlushAction(this, 1);
        ComponentType componentId = params.componentId;
        Preconditions.checkNotNull(componentId);
        this.componentId = componentId;
        Provider nodeId = params.nodeId;
        Preconditions.checkNotNull(nodeId);
        this.nodeId = nodeId;
        BufferingEndpointControl endpoint = params.endpoint;
        Preconditions.checkNotNull(endpoint);
        this.endpoint = endpoint;
        LoggingPolicy loggingPolicy = params.loggingPolicy;
        Preconditions.checkNotNull(loggingPolicy);
        this.loggingPolicy = loggingPolicy;
        // Until the policy is ready, everything goes to a buffer
        boolean policyActive = this.loggingPolicy.isActive();
        BufferingLoggingEndpoint buffering;
        if (policyActive) {
            buffering = null;
        } else {
            buffering = new BufferingLoggingEndpoint(params.sampleRate, params.clock);
        }
        this.bufferingEndpoint = buffering;
        BufferingEndpointControl controller;
        if (policyActive) {
            controller = endpoint;
        } else {
            controller = buffering;
        }
        this.targetEndpoint = controller;
        this.clock = params.clock;
        DualSource counterSinkProvider = params.counterSinkProvider;
        Preconditions.checkNotNull(counterSinkProvider);
        this.counterSinkProvider = counterSinkProvider;
        this.enabled = params.enabled;
        this.executor = params.executor;
    }

    @Override
    public final void flush() {
        // getAndSet checks and clears the flag in one step, so two concurrent flush calls after a
        // single write queue only one task.
        if (!(boolean) flushScheduled.getAndSet(false)) {
            return;
        }
        executor.execute(new FlushCountersTask(this));
    }

    @Override
    public final void register(DiagnosticEvent diagnosticEvent) {
        Preconditions.checkNotNull(diagnosticEvent);
        ConsentTargetKey key = null;
        // Components with no mapped scope drop the event here, before the policy is consulted.
        if (DiagnosticEvent.COMPONENT_TO_SCOPE.containsKey(componentId)) {
            key = new ConsentTargetKey((ConsentScope) DiagnosticEvent.COMPONENT_TO_SCOPE.get(componentId), diagnosticEvent);
        }
        if (key == null) {
            return;
        }
        // A policy result of 2 drops the call before anything is queued; the other entry points
        // use the same check.
        if (loggingPolicy.evaluateTimer(key) == 2) {
            return;
        }
        executor.execute(new IncrementCommonCounterTask(this, key));
    }

    @Override
    public final void unregister(ConsentTarget consentTarget) {
        Preconditions.checkNotNull(consentTarget);
        if (loggingPolicy.evaluateTimer(consentTarget) == 2) {
            return;
        }
        executor.execute(new IncrementClearcutCounterTask(this, consentTarget));
    }

    @Override
    public final boolean isActive() {
        // Reports the policy's persistence permission, which is a separate query from the isActive
        // check that decides whether to buffer.
        return loggingPolicy.allowsPersistence();
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean full) {
        synchronized (lock) {
            BufferingEndpointControl bufferingEndpointControl = targetEndpoint;
            if (bufferingEndpointControl instanceof StateDumpable) {
                ((StateDumpable) bufferingEndpointControl).dumpState(indentingPrinter, full);
            }
            LoggingPolicy loggingPolicy = this.loggingPolicy;
            if (loggingPolicy instanceof StateDumpable) {
                ((StateDumpable) loggingPolicy).dumpState(indentingPrinter, full);
            }
        }
    }

    @Override
    public final void removeEntry(CwSettingsBuilder componentList) {
        // Always sends with code 0, so CwClearcutEndpoint.enqueue sets no delay for these events.
        sendEvent(componentList, 0);
    }

    @Override
    public final TimerStopper createTimer(WearTimer wearTimer) {
        // Timers the policy drops get a stop handle that does nothing; all others get an
        // AmbientTimer that uses this logger's clock.
        if (loggingPolicy.evaluateTimer(wearTimer) != 2) {
            return new AmbientTimer(clock, ambientController, wearTimer);
        }
        return new NoOpEndpointHandle();
    }

    /**
     * Called from executor tasks; adds one with no dimensions, then marks a flush as due and
     * notifies listeners outside the lock.
     */
    public final void incrementCounterNow(ConsentTarget consentTarget) {
        synchronized (lock) {
            targetEndpoint.onItemEvent(consentTarget, null, 1);
        }
        flushScheduled.set(true);
        notifyListeners();
    }

    @Override
    public final void updateEntry(ConsentTarget consentTarget, Envelope4 envelope4) {
        Preconditions.checkNotNull(consentTarget);
        Preconditions.checkNotNull(envelope4);
        if (loggingPolicy.evaluateTimer(consentTarget) == 2) {
            return;
        }
        executor.execute(new IncrementCounterTask(this, consentTarget, envelope4));
    }

    @Override
    public final void sendEvent(CwSettingsBuilder componentList, int retryCount) {
        if (loggingPolicy.evaluateComponent(componentList) == 2) {
            return;
        }
        executor.execute(new SendLogEventTask(this, componentList, retryCount));
    }

    @Override
    public final void dispatchEventWithData(ConsentTargetHandle consentTargetHandle, int i, Envelope4 envelope4) {
        Preconditions.checkNotNull(consentTargetHandle);
        if (loggingPolicy.evaluateTimer(consentTargetHandle) == 2) {
            return;
        }
        // The trailing 0 and the 3 in dispatchEvent are passed to the task constructors as they
        // are.
        executor.execute(new NamedRunnable("CwEventLogger_incrementHistogram_customDims", new ComplicationUpdateTask(this, consentTargetHandle, i, envelope4, 0)));
    }

    @Override
    public final void dispatchEvent(ConsentTargetHandle consentTargetHandle, int i) {
        Preconditions.checkNotNull(consentTargetHandle);
        if (loggingPolicy.evaluateTimer(consentTargetHandle) == 2) {
            return;
        }
        executor.execute(new NamedRunnable("CwEventLogger_incrementHistogram", new DeferredTask2(this, consentTargetHandle, i, 3)));
    }
}
