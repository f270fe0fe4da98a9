/*
 * Once initialization completes, limits the executor pool sizes and schedules a wake-up alarm. The
 * alarm broadcasts a home-ready action carrying the retail-mode flag. Its trigger time is the
 * recorded elapsed time plus a fixed timeout. attachModeController must run before onBusReady,
 * which unregisters through the stored controller.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.InitializationCompleteEvent;

public final class HomeReadyBroadcastModule implements ModeChangeListener {
    private UiModeController uiModeController;
    private final Context context;
    private final ElapsedTimes elapsedTimes;
    private final boolean retailMode;

    public HomeReadyBroadcastModule(Activity activity, boolean retailMode, ElapsedTimes elapsedTimes) {
    	this.context = activity;
    	this.retailMode = retailMode;
    	this.elapsedTimes = elapsedTimes;
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection section = Trace2.beginSection("HomeReadyBroadcastModule.initialize");
        try {
        	this.uiModeController = uiModeController;
			uiModeController.register(this);
        } finally {
            Trace2.endSection(section);
        }
    }

	@Subscriber
    public void onInitializationComplete(InitializationCompleteEvent event) {
        ((ExecutorProvider) ExecutorManager.flags.get(this.context)).limitPoolSizes();
        
        boolean retailMode = this.retailMode;
        ElapsedTimes times = this.elapsedTimes;
        Context ctx = this.context;
        long timeout = Timeouts.TIMEOUT_MILLIS;
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService("alarm");
        String action = "com.google.android.clockwork.settings.ACTION_SET_HOME_READY";

		Intent intent = new Intent(action);
		intent.putExtra("retail_mode", retailMode);
		// FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
		int flags = 134217728 | 67108864;

		// Request code 0 with an equal intent yields the same PendingIntent each time.
		// FLAG_UPDATE_CURRENT therefore refreshes its extras, and a later set replaces the earlier
		// alarm.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, flags);

		long updatedAt = times.getUpdatedAt();
		// For example, an updatedAt of 10000 with a timeout of 5000 ms gives a trigger at 15000 ms
		// of elapsed realtime. set is not an exact alarm, so delivery may come later.
		long triggerAtTime = updatedAt + timeout;
        // updatedAt must come from the elapsed-realtime clock.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, pendingIntent);
    }

    @Override
    public final void onBusReady() {
    	this.uiModeController.unregister(this);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
    }
}
