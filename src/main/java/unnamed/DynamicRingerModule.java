/*
 * Decides whether the ringer is temporarily unmuted from four inputs. The feature switch and
 * on-body state are written by DynamicRingerReceiver, and plug and power-save state come from
 * battery events. Every change ends in applyDynamicRingerState, which computes the result and
 * writes it asynchronously on the user executor. attachModeController connects a Wearable API
 * client and subscribes through a chain of executors. onBusReady marks the module released,
 * cancels that subscription, unregisters the receiver and hands the client back.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.util.concurrent.ListeningExecutorService;

import android.app.Activity;
import android.content.Context;

import com.google.android.clockwork.home.events.BatteryChargeStateEvent;

public final class DynamicRingerModule implements ModeChangeListener {
    public final RegistrableReceiver receiver;
    public UiModeController uiModeController;
    public final Context context;
    public GoogleApiClient client;
    public boolean enabled;
    public boolean onBody;
    private final ExecutorProvider executorProvider;
    public boolean released;
    private boolean plugged;
    private boolean powerSaveMode;
    /**
     * Starts as a no-op handle, so cancel does nothing harmful before attachModeController
     * replaces it.
     */
    private Cancellable subscription;

    public DynamicRingerModule(Activity activity, ExecutorProvider executorProvider) {
    	this.receiver = new DynamicRingerReceiver(this);
        this.subscription = ResultHelper.NO_OP_CANCELLABLE;
        this.context = activity;
        this.executorProvider = executorProvider;
    }

    @Subscriber
    public void onBatteryState(BatteryChargeStateEvent batteryState) {
    	boolean pluggedIn = batteryState.plugged;
        boolean powerSaver = batteryState.powerSaveMode;
        // Only a change to either flag triggers a write, so repeated identical battery events are
        // ignored.
        if (pluggedIn != this.plugged || powerSaver != this.powerSaveMode) {
            this.plugged = pluggedIn;
            this.powerSaveMode = powerSaver;

			this.applyDynamicRingerState();
        }
    }

    public final void applyDynamicRingerState() {
    	// active is false only when the device is unplugged, the feature is enabled, the device is
    	// on body and power save is off. For example, enabled, on body, unplugged and no power
    	// save gives false, and plugging in then gives true. enabled and onBody default to false,
    	// so active is true until the receiver reports otherwise.
    	boolean active = true;
    	if (!this.plugged && this.enabled && this.onBody && !this.powerSaveMode) {
    		active = false;
    	}

        LogUtil.info("DynamicRinger",
                "Temporary unmute[" + active 
                        + "], DR feature enabled[" + this.enabled
                        + "], OnBody[" + this.onBody
                        + "], PluggedIn[" + this.plugged
                        + "], PowerSaveMode[" + this.powerSaveMode + "]"
        );

		// The write runs on the user executor, so this method returns before the state is stored.
		Runnable action = new DeferredAction(this, active, 2);
		Runnable task = new NamedRunnable("DynamicRinger#writeDynamicRingerStatus", action);

        ListeningExecutorService executor = this.executorProvider.getUserExecutor();
		executor.execute(task);
    }

    @Override
    public final void onBusReady() {
        this.released = true;
        this.subscription.cancel();
        this.receiver.unregister(this.context);
        this.client.disconnect();
        CloudSyncModule module = CloudSyncModule.getInstance(this.context);

        module.releaseApiClient(this.client);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        String keyChar = "mDynamicRingerEnabled";
        boolean enabled = this.enabled;

		printer.printKeyValue(keyChar, enabled);
        printer.printKeyValue("mIsOnBody", this.onBody);
        printer.printKeyValue("mIsPlugged", this.plugged);
        printer.printKeyValue("mIsPowerSaveMode", this.powerSaveMode);
        printer.newline();
        printer.decreaseIndent();
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection section = Trace2.beginSection("DynamicRingerModule.initialize");
        try {
        	this.uiModeController = uiModeController;

			CloudSyncModule module = CloudSyncModule.getInstance(this.context);
			// The client comes from the shared CloudSyncModule and is handed back to it in
			// onBusReady.
			this.client = module.newApiClient(this.context);
            this.client.connect();

			// The source is chained through the UI executor and then the background executor before
			// reaching the callback. tearDown cancels the returned handle.
			Shim source = new Shim(new DynamicRingerSource());
			ListeningExecutorService firstExecutor = ((ExecutorProvider) ExecutorManager.flags.get(this.context)).getUiExecutor();
			Shim firstHop = new Shim(new ExecutorSource(source, firstExecutor, 0));
			ListeningExecutorService secondExecutor = ((ExecutorProvider) ExecutorManager.flags.get(this.context)).getBackgroundExecutor();
            this.subscription = new Shim(new ExecutorSource(firstHop, secondExecutor, 1)).subscribe(new ConsumerWrapper(this, 2));
        } finally {
            Trace2.endSection(section);
        }
    }
}
