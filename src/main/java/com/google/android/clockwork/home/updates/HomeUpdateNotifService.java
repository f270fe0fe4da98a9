/*
 * Handles two intents for the home app update notification and keeps its state in
 * HomeUpdateNotifController. Hide-one-day cancels the stream item and schedules a re-check a day
 * later. Show-update works out a defer value from stored preferences, release flags and the
 * installed package info, then posts the notification, cancels it, or schedules a later check.
 * Every post and cancel uses tag and key "updatehome" with id 0, so the cancel paths match the
 * posted item.
 */
package com.google.android.clockwork.home.updates;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.stream.StreamClient;

import java.util.concurrent.TimeUnit;

import unnamed.ElapsedTimes;
import unnamed.CompanionUtil;
import unnamed.FeatureManager;
import unnamed.HomeUpdateNotifController;
import unnamed.HomeUpdateNotifServiceBase;
import android.support.v4.app.NotificationCompat;
import com.google.android.clockwork.offload.notification.NotificationActionBuilder;
import unnamed.SysUiStateHolder;
import unnamed.WearFlags;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;

public class HomeUpdateNotifService extends HomeUpdateNotifServiceBase
{
    public StreamClient notifier;
    private HomeUpdateNotifController updateNotifController;

    @Override
    protected final void onHandleIntent(final Intent intent) {
        // A null intent is ignored.
        if (intent == null)
            return;
        if ("com.google.android.clockwork.home.updates.ACTION_HIDE_ONE_DAY".equals(intent.getAction())) {
            final HomeUpdateNotifController updateNotifController = this.updateNotifController;
            // The identity built here must match the posted item: this package, tag "updatehome",
            // id 0 and key "updatehome".
            final StreamItemIdAndRevision$Builder revisionBuilder = StreamItemIdAndRevision.newBuilder();
            revisionBuilder.setPackageName(((Context) updateNotifController.context).getPackageName());
            revisionBuilder.tag = "updatehome";
            revisionBuilder.id = 0;
            revisionBuilder.notifKey = "updatehome";
            final StreamItemIdAndRevision revision = revisionBuilder.build();
            ((StreamClient) updateNotifController.source).cancel(revision, "hide update notification for one day");
            // 86,400,000 ms is 24 hours, so the notification is re-evaluated one day after the
            // hide action.
            updateNotifController.scheduleDeferredUpdate(((ElapsedTimes) updateNotifController.helper).getCreatedAt() + 86400000L);
            return;
        }
        if ("com.google.android.clockwork.home.updates.ACTION_SHOW_UPDATE_NOTIF".equals(intent.getAction())) {
            final HomeUpdateNotifController updateNotifController2 = this.updateNotifController;
            // Returns before any notification work on devices that FeatureManager marks this way.
            if (((FeatureManager) FeatureManager.LOG.getInstance((Context) updateNotifController2.context)).isChinaDevice())
                return;
            // 0 shows the notification now, -1 removes it, any other value defers it until that time.
            long deferUntil;
            if (((FeatureManager) FeatureManager.LOG.getInstance((Context) updateNotifController2.context)).isChinaDevice()) {
                deferUntil = -1L;
            }
            else {
                // A stored defer_until still in the future is kept and leads to a scheduled
                // re-check; the default 0 never blocks.
                deferUntil = updateNotifController2.getHomeUpdatePrefs().getLong("defer_until", 0L);
                // Release timestamp, release version code and expiration days come from flags; a
                // zero timestamp or a zero version code leads to a cancel.
                final long longValue = (Long) WearFlags.homeReleaseTimestampMs.get();
                final int intValue = (Integer) WearFlags.homeReleaseVersionCode.get();
                final int intValue2 = (Integer) WearFlags.homeReleaseVersionExpirationDays.get();
                final Object state = ((SysUiStateHolder) updateNotifController2.config).state;
                long lastUpdateTime;
                // Missing package info leaves lastUpdateTime and versionCode at -1, which the
                // checks below turn into a cancel.
                if (state == null) {
                    lastUpdateTime = -1L;
                }
                else {
                    lastUpdateTime = ((PackageInfo) state).lastUpdateTime;
                }
                final Object state2 = ((SysUiStateHolder) updateNotifController2.config).state;
                int versionCode;
                if (state2 == null) {
                    versionCode = -1;
                }
                else {
                    versionCode = ((PackageInfo) state2).versionCode;
                }
                if (lastUpdateTime >= 0L) {
                    if (versionCode < 0) {
                        deferUntil = -1L;
                    }
                    else if (((ElapsedTimes) updateNotifController2.helper).getCreatedAt() >= deferUntil) {
                        if (longValue != 0L) {
                            if (intValue == 0) {
                                deferUntil = -1L;
                            }
                            else if (intValue > versionCode && TimeUnit.MILLISECONDS.toDays(longValue - lastUpdateTime) >= intValue2) {
                                deferUntil = 0L;
                            }
                            else {
                                deferUntil = -1L;
                            }
                        }
                        else {
                            deferUntil = -1L;
                        }
                    }
                }
                else {
                    deferUntil = -1L;
                }
            }
            if (deferUntil == 0L) {
                final Context context = (Context) updateNotifController2.context;
                // The first action opens the intent from CompanionUtil.buildMarketIntent for this
                // package.
                final PendingIntent activity = PendingIntent.getActivity(context, 0, CompanionUtil.buildMarketIntent(context.getPackageName(), false), 0);
                final Intent action = new Intent((Context) updateNotifController2.context, HomeUpdateNotifService.class).setAction("com.google.android.clockwork.home.updates.ACTION_HIDE_ONE_DAY");
                // The second action sends ACTION_HIDE_ONE_DAY back to this service, which runs the
                // hide path above.
                final PendingIntent service = PendingIntent.getService((Context) updateNotifController2.context, 0, action, PendingIntent.FLAG_UPDATE_CURRENT);
                final StreamItemDataImpl$Builder builder = new StreamItemDataImpl$Builder();
                builder.localPackageName = ((Context) updateNotifController2.context).getPackageName();
                builder.tag = "updatehome";
                // The item is marked not dismissable; the hide action is what clears it for a day.
                builder.dismissable = false;
                final NotificationCompat.Action build = new NotificationCompat.Action.Builder(2131231482, ((Context) updateNotifController2.context).getString(2132018358), activity).build();
                final NotificationCompat.Action build2 = new NotificationCompat.Action.Builder(2131231433, ((Context) updateNotifController2.context).getString(2132018359), service).build();
                final ImageProviders mainPage = builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
                mainPage.streamItemImageLoader = ImageProviders.newResourceBasedProvider(context.getResources(), 0, 2131231482, true);
                mainPage.title = ((Context) updateNotifController2.context).getString(2132018361);
                mainPage.notificationContentText = ((Context) updateNotifController2.context).getString(2132018360);
                mainPage.addAction(build);
                mainPage.addAction(build2);
                ((StreamClient) updateNotifController2.source).post(builder.buildWithChangeLog(null), 0, "updatehome");
                return;
            }
            if (deferUntil == -1L) {
                // Cancels with the same identity as the post, without a reason string.
                final StreamItemIdAndRevision$Builder revisionBuilder = StreamItemIdAndRevision.newBuilder();
                revisionBuilder.setPackageName(((Context) updateNotifController2.context).getPackageName());
                revisionBuilder.tag = "updatehome";
                revisionBuilder.id = 0;
                revisionBuilder.notifKey = "updatehome";
                final StreamItemIdAndRevision revision = revisionBuilder.build();
                ((StreamClient) updateNotifController2.source).cancel(revision);
                return;
            }
            // Any other value is a future time, and the controller schedules the next check for
            // then.
            updateNotifController2.scheduleDeferredUpdate(deferUntil);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // notifier must already be set when this runs, since its current value is passed to the
        // controller.
        updateNotifController = new HomeUpdateNotifController(this, notifier);
    }
}
