package com.google.android.clockwork.home.hun;

import android.content.Context;

import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.alerting.StreamVibrator;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.home.stream.ActivityStarter;
import com.google.android.clockwork.settings.DefaultAmbientConfig;
import com.google.android.clockwork.stream.StreamManager;

import dagger.Lazy;
import unnamed.DeviceStateHelper;
import unnamed.HunSession;
import unnamed.NotificationModule;

/**
 * The heads-up mode's module of HeadsUpNotificationService (named HunModule in the later
 * generation; the launcher's HunModule is the home module that binds the service). It builds the
 * overlay, wraps it in the alerter that decides what may show, and opens a session that makes the
 * alerter the stream's default alerter.
 */
public final class HunNotificationModule implements NotificationModule {
    public final HunSession session;
    private final HeadsUpNotificationStreamAlerter alerter;
    public final FeatureFlags featureFlags;
    public final DeviceStateHelper deviceStateHelper;

    public HunNotificationModule(Context context, ActivityStarter remoteInputHandler, Lazy predictor,
            StreamManager streamManager, FeatureFlags featureFlags,
            DeviceStateHelper deviceStateHelper) {
        this.featureFlags = featureFlags;
        this.deviceStateHelper = deviceStateHelper;
        this.alerter = createAlerter(context, remoteInputHandler, (Predictor) predictor.get());
        this.session = new HunSession(streamManager, alerter);
        session.open();
    }

    /**
     * The compact heads-up overlay, driven on the main thread, behind the alerter that vibrates and
     * decides whether an alerting item may show.
     */
    public static HeadsUpNotificationStreamAlerter createAlerter(
            Context context, ActivityStarter activityStarter, Predictor predictor) {
        HeadsUpNotificationStarter overlayStarter = new HeadsUpNotificationHandler(
                new CompactHeadsUpNotificationStarter(context, activityStarter,
                        HomeVisitsLogger.INSTANCE.get(context), predictor,
                        DefaultAmbientConfig.getInstance(context),
                        (ImageServer) ImageServer.INSTANCE.get(context)));
        return new HeadsUpNotificationStreamAlerter(
                context, overlayStarter, StreamVibrator.getInstance(context));
    }

    @Override
    public final HeadsUpNotificationStreamAlerter getAlerter() {
        return alerter;
    }

    @Override
    public final void onScreenOff() {
        alerter.overlayStarter.hide();
    }

    @Override
    public final void close() {
        alerter.overlayStarter.destroy();
    }
}
