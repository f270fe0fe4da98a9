/*
 * Drives retail demo content on the device. The constructor builds an ordered list of handlers,
 * mutes the settings app, listens for feature changes and sets the enabled state of the phone
 * splash activity. attachModeController registers two receivers, then dismisses and refreshes
 * every handler; a retail dream start broadcast refreshes them again through RetailReceiver.
 * onBusReady undoes the receivers and the mute, so it needs attachModeController to have run
 * first.
 */
package unnamed;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;
import com.google.android.clockwork.home.tmp.mutedapps.MutedAppsList;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.complications.providers.LauncherProviderService;
import com.google.android.clockwork.home.complications.providers.WorldClockProviderService;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

public final class RetailDataModule implements ModeChangeListener {
    private final Context context;
    public UiModeController eventBus;
    private final List handlers;
    private final MutedAppsList mutedApps;
    private final BroadcastReceiver receiver;
    private final Provider2 receiverProvider;
    private BroadcastReceiver providedReceiver;

    public RetailDataModule(Activity activity, MigrationStreamManager migrationStreamManager, Provider2 retailResetProvider, RetailChatNotifier retailChatNotifier, MutedAppsList mutedAppsRegistry, Provider2 receiverProvider) {
        context = activity;
        mutedApps = mutedAppsRegistry;
        this.receiverProvider = receiverProvider;
        // This kind 0 task refreshes complications for the world clock and launcher provider
        // services.
        CalendarSyncTask calendarSyncTask = new CalendarSyncTask(new Shim((Context) activity, (char[]) null), new Class[]{WorldClockProviderService.class, LauncherProviderService.class}, 0);
        // refreshHandlers runs the handlers in the order added, so the complication refresh comes
        // last, after the chat notifier, the calendar samples and the tile reset.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(retailChatNotifier);
        builder.add(new CalendarSyncTask(activity, migrationStreamManager, 1));
        builder.add(new RetailResetSource(retailResetProvider));
        builder.add(calendarSyncTask);
        handlers = builder.build();
        receiver = new RetailReceiver(this);
        mutedApps.muteApp("com.google.android.apps.wearable.settings");
        FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.getInstance(activity);
        MultiTargetHolder controller = new MultiTargetHolder(this);
        featureManager.listeners.add(controller);
        updateComponentEnabled();
    }

    public final void updateComponentEnabled() {
        Context context = this.context;
        FeatureManager featureManager = (FeatureManager) FeatureManager.LOG.getInstance(context);
        // Standalone devices get state 2 (disabled) and others get 1 (enabled); the final 1 is
        // DONT_KILL_APP.
        context.getPackageManager().setComponentEnabledSetting((new ComponentName(this.context, "com.google.android.clockwork.home.retail.splash.RetailPhoneActivity")), true != featureManager.isStandalone(context) ? 1 : 2, 1);
    }

    public final void refreshHandlers() {
        Iterator iterator = ((ImmutableList) this.handlers).listIterator();
        while (iterator.hasNext()) {
            ((RetailChatListener) iterator.next()).refresh();
        }
        // After all handlers have refreshed, a reset broadcast goes out with retail_media_required
        // set to true.
        Intent intent = new Intent("com.google.android.wearable.action.ACTION_RESET_RETAIL_MODE");
        intent.putExtra("retail_media_required", true);
        this.context.sendBroadcast(intent);
    }

    @Override
    public final void onBusReady() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this relies on attachModeController having run.
        context.unregisterReceiver(receiver);
        context.unregisterReceiver(providedReceiver);
        mutedApps.unmuteApp("com.google.android.apps.wearable.settings");
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection traceSection = Trace2.beginSection("RetailDataModule.initialize");
        try {
            // eventBus is set before the receiver is registered, because RetailReceiver posts to
            // it on each broadcast.
            eventBus = uiModeController;
            context.registerReceiver(receiver, new IntentFilter("com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM"));
            // The provided receiver is fetched once per attach and kept, so onBusReady unregisters
            // the same instance.
            providedReceiver = (BroadcastReceiver) receiverProvider.get();
            context.registerReceiver(providedReceiver, ((LongLivedBroadcastReceiver) providedReceiver).getIntentFilter());
            // Every handler is dismissed before the first refresh.
            Iterator iterator = ((ImmutableList) handlers).listIterator();
            while (iterator.hasNext()) {
                ((RetailChatListener) iterator.next()).dismiss();
            }
            refreshHandlers();
        } finally {
            Trace2.endSection(traceSection);
        }
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
    }

    @Override
    public final void onRelease() {
    }
}
