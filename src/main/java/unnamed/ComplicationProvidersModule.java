/*
 * Keeps complications current by reacting to package, battery and time-zone events and to update
 * broadcasts. Each handler looks up complication configurations by numeric id in the
 * ComplicationStore and passes any it finds to a refresh consumer. A package removal also queues a
 * cleanup task on the controller's executor. attachModeController registers this module with the
 * UI mode controller and registers two broadcast receivers. onBusReady unregisters those
 * receivers, so it depends on attachModeController having run first.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.common.util.concurrent.MoreExecutors;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.home.complications.providers.NextEventProviderUpdateReceiver;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;
import com.google.android.clockwork.sysui.events.TimeZoneChangedEvent;
import com.google.common.util.concurrent.ListenableFuture;

public final class ComplicationProvidersModule implements ModeChangeListener {
    public final Context context;
    private final ComplicationController controller;
    private final ComplicationStore complicationStore;
    private final LocalBroadcastManager broadcastManager;
    private final ComplicationUpdateReceiver updateReceiver;
    /**
     * Registered on the activity Context for calendar provider changes, unlike updateReceiver,
     * which goes through the local broadcast manager.
     */
    private final NextEventProviderUpdateReceiver providerUpdateReceiver = new NextEventProviderUpdateReceiver();

    public ComplicationProvidersModule(Activity activity, ComplicationController controller, ComplicationStore store) {
        this.context = activity;
        this.controller = controller;
        this.broadcastManager = LocalBroadcastManager.getInstance(activity);
        this.complicationStore = store;
        this.updateReceiver = new ComplicationUpdateReceiver(store);
    }

    @Subscriber
    public void onPackageStatusChanged(PackageChangedEvent packageChanged) {
        String packageName;
        // Traced outcomes: a removal that is not a replace queues the cleanup task and then
        // refreshes ids 6 and 15. A removal during a replace refreshes only id 6 and returns. Any
        // other action refreshes only id 15.
        if ("android.intent.action.PACKAGE_REMOVED".equals(packageChanged.action)) {
            if (!packageChanged.isReplacing) {
            	ComplicationController ctrl = this.controller;
            	String pkg = packageChanged.packageName;
            	LogUtil.debug("ComplicationManager", 
                        "Updating complications in response to package removal: ".concat(String.valueOf(pkg)));
            	ProviderPackageRemovalTask loader = new ProviderPackageRemovalTask(ctrl, pkg);
            	NamedTask task = new NamedTask("#onPackageRemoved", loader);
            	
                // The task runs asynchronously. A failure is only logged, through
                // LogCheckCallback, and does not stop the refreshes below.
                ListenableFuture future = ctrl.executor.submit(task);
                
                packageName = String.valueOf(packageChanged.packageName);
                String msg = "Error when handling complicationManager#onPackageRemoved for package: ".concat(packageName);
                
                LogCheckCallback cb = new LogCheckCallback(future, msg);
                // directExecutor runs the logging callback on whichever thread completes the
                // future.
                future.addListener(cb, MoreExecutors.directExecutor());
            }
            this.refreshComplications(6);
        }
        if ("android.intent.action.PACKAGE_REMOVED".equals(packageChanged.action) && packageChanged.isReplacing) {
            return;
        }
        this.refreshComplications(15);
    }

    /**
     * When the store has no configuration for idType, the Optional is empty and nothing is
     * refreshed.
     */
    private final void refreshComplications(int idType) {
        TaggedConsumer updater = new TaggedConsumer(this, 17);
        this.complicationStore.getConfig(idType).ifPresent(updater);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection section = Trace2.beginSection("ComplicationProvidersModule.initialize");
        try {
        	uiModeController.register(this);

            LocalBroadcastManager bcManager = this.broadcastManager;
            ComplicationUpdateReceiver receiver = this.updateReceiver;
            String action = "com.google.android.clockwork.wcs.COMPLICATION_UPDATE";
			IntentFilter filter = new IntentFilter(action);

			// LocalBroadcastManager delivers only within this process. The receiver is built
			// around the same ComplicationStore used for refreshes.
			bcManager.registerReceiver(receiver, filter);

            Context ctx = this.context;
            NextEventProviderUpdateReceiver provReceiver = this.providerUpdateReceiver;

            // Matches provider-changed broadcasts whose data URI has the content scheme and the
            // calendar provider authority. The null port matches any port.
            IntentFilter providerFilter = new IntentFilter("android.intent.action.PROVIDER_CHANGED");
            providerFilter.addDataScheme("content");
            providerFilter.addDataAuthority("com.google.android.wearable.provider.calendar", null);

            ctx.registerReceiver(provReceiver, providerFilter);
        } finally {
            // Ending the section in finally keeps the trace balanced even if a registration
            // throws.
            Trace2.endSection(section);
        }
    }

	@Subscriber
    public void onBatteryChargeState(BatteryChargeStateEvent event) {
        this.refreshComplications(1);
    }

	@Subscriber
    public void onTimeZoneChanged(TimeZoneChangedEvent event) {
        // Each id is looked up and refreshed independently, and ids without a stored configuration
        // are skipped.
        this.refreshComplications(2);
        this.refreshComplications(13);
        this.refreshComplications(16);
        this.refreshComplications(3);
        this.refreshComplications(12);
    }

    @Override
    public final void onBusReady() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this depends on attachModeController having run.
        this.broadcastManager.unregisterReceiver(this.updateReceiver);
        this.context.unregisterReceiver(this.providerUpdateReceiver);
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        this.controller.dumpState(printer, verbose);
    }
}
