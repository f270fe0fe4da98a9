/*
 * Tracks whether a connected node offers the handle_remote_intent_data capability and exposes the
 * result as a producer event. attachModeController starts a one-time capability query and adds a
 * listener for later changes. Capability changes are handed to the UI executor, and onBusReady
 * removes the listener.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.wearable.CapabilityInfo;

import com.google.android.gms.wearable.CapabilityClient;

import com.google.common.util.concurrent.ListeningExecutorService;

import android.net.Uri;

import com.google.android.clockwork.sysui.events.IntentDataCapabilityEvent;

public final class IntentDataCapabilityModule implements ModeChangeListener, CapabilityClient.OnCapabilityChangedListener {
    public UiModeController uiModeController;
    public static final int DEFAULT_ID;
    private static final Uri REMOTE_INTENT_DATA_URI;
    private final CapabilityClient capabilityClient;
    private final ListeningExecutorService executor;
    /**
     * Starts false, and produceEvent reports false until something sets the flag.
     */
    public boolean hasIntentDataCapability = false;

    static {
        DEFAULT_ID = 0;
        REMOTE_INTENT_DATA_URI = new Uri.Builder().scheme("wear").authority("*").path("handle_remote_intent_data").build();
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    	// Handling is queued on the UI executor chosen in the constructor, so this callback
    	// returns at once.
    	Runnable encapsulated = new DispatchRunnable2(this, capabilityInfo, 12);
    	Runnable task = new NamedRunnable("IntentDataCapabilityMod#onCapabilityChanged", encapsulated);
        executor.execute(task);
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printlnKeyValue("hasIntentDataCapability", this.hasIntentDataCapability);
        printer.decreaseIndent();
    }

    @Producer
    public IntentDataCapabilityEvent produceEvent() {
    	// Builds a new event from the current flag on each call.
    	return new IntentDataCapabilityEvent(this.hasIntentDataCapability);
    }

    public IntentDataCapabilityModule(CapabilityClient capabilityClient, ExecutorProvider executorProvider) {
        this.capabilityClient = capabilityClient;
        this.executor = executorProvider.getUiExecutor();
    }

    @Override
    public final void onBusReady() {
        this.capabilityClient.removeListener(this);
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection section = Trace2.beginSection("IntentDataCapabilityModule.initialize");
        try {
            this.uiModeController = uiModeController;
            uiModeController.register(this);

            String remoteCapabilityName = "handle_remote_intent_data";
            int filter = 1;
        	// Filter 1 is CapabilityClient.FILTER_REACHABLE, so only reachable nodes are counted.
        	Task task = this.capabilityClient.getCapability(remoteCapabilityName, filter);

            CapabilityInfoListener callback = new CapabilityInfoListener(this, 1);
            // The result goes to CapabilityInfoListener together with this module. A failure is
            // only logged, and the flag stays unchanged.
            task.addOnSuccessListener(callback);

            task.addOnFailureListener(IntentErrorHandler.INTENT_DATA_CAPABILITY);

            // The listener is added after the initial query is started, so later changes arrive
            // through onCapabilityChanged.
            this.capabilityClient.addListener(this, REMOTE_INTENT_DATA_URI, CapabilityClient.FILTER_LITERAL);
        } finally {
            Trace2.endSection(section);
        }
    }
}
