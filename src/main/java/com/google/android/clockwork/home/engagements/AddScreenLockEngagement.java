/*
 * Defines the engagement that prompts the user to set a screen lock: it is presented between 18:00
 * and midnight and expires at 03:00 the following day. The controller first calls
 * shouldPostNotification. That method posts only when this device has no secure lock, the lock
 * screen is not disabled, and a paired node answering the screen_lock_status RPC returns a true
 * result. The controller then calls getBuilder to fill a stream item whose content intent opens
 * the screen-lock prompt activity.
 */
package com.google.android.clockwork.home.engagements;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.gms.wearable.DataMap;
import com.google.android.wearable.app.R;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

public final class AddScreenLockEngagement extends Engagement {

    public AddScreenLockEngagement(int id, int day, int index) {
        super(id, day, index);
    }

    @Override
    public final Calendar getExpirationTime() {
        int hour = getExpirationHour();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Engagement.setCalendarTime(calendar, hour);
        return calendar;
    }

    @Override
    public final boolean shouldPostNotification(final EngagementsController controller) {
        boolean shouldPost;
        Context context = controller.context;
        boolean keyguardPresent =
                ((KeyguardManager) context.getSystemService(context.KEYGUARD_SERVICE)).isDeviceSecure();
        PackageManager packageManager = context.getPackageManager();
        boolean lockScreenDisabled =
                packageManager.hasSystemFeature("android.software.lockscreen_disabled");
        // A device that is already secure, or one whose lock screen is disabled, has nothing to
        // prompt for, so the remote check is skipped and nothing is posted.
        if (keyguardPresent || lockScreenDisabled) {
            shouldPost = false;
        } else {
            // The RPC answers on a callback, so a future hands its outcome back to this method.
            // The calling thread blocks until a result arrives, an error is reported or the
            // timeout passes.
            final SettableFuture<Boolean> future = SettableFuture.create();
            WearableHostWithRpcCallback.getInstance(context,
                    "screen_lock_status").sendRpcToNodesWithCapability(
                    "screen_lock_status_provider", new DataMap(), "/rpc", new ResultCallback() {
                        @Override
                        public final void onResult(DataMap response) {
                            // A response without a result entry counts as false, so no
                            // notification is posted.
                            future.set(response.getBoolean("result", false));
                        }

                        @Override
                        public final void onError(int i) {
                            future.setException(new RuntimeException(
                                    "Failed to get screen lock status, error " + i));
                        }
                    });
            try {
                // An error from onError, the ten-second timeout and an interruption all reach the
                // catch below and yield false, so a missing answer never posts the prompt.
                shouldPost = future.get(10L, TimeUnit.SECONDS);
            } catch (Exception e) {
                Log.e("AddLockScreenEngagement",
                        "Couldn't get screen lock status for paired nodes.", e);
                shouldPost = false;
            }
        }
        return shouldPost;
    }

    @Override
    public final StreamItemDataImpl$Builder getBuilder(EngagementsController controller,
            String packageName,
            String groupKey) {
        Context context = controller.context;
        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent for this action on
        // each call, with its contents updated.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(controller.context, 0,
                        new Intent("com.google.android.clockwork.settings.SCREEN_LOCK_PROMPT"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
        StreamItemDataImpl$Builder builderCreateBuilder = new StreamItemDataImpl$Builder();
        builderCreateBuilder.localPackageName = packageName;
        builderCreateBuilder.tag = groupKey;
        StreamItemDataImpl$Builder builder = builderCreateBuilder.setContentIntent(pendingIntent);
        builder.autoCancel = true;
        ImageProviders mainPage = builder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
        mainPage.title = context.getString(R.string.notification_screen_lock_title);
        mainPage.notificationContentText =
                context.getString(R.string.notification_screen_lock_content);
        mainPage.streamItemImageLoader = ImageProviders.newResourceBasedProvider(
                context, 0, R.drawable.ic_lock_permissions_white);
        return builder;
    }

    @Override
    public final int getEarliestPresentationHour() {
        // Together with the latest hour of 24, this bounds a window from 18:00 to midnight. The
        // controller sets the presentation alarm at this earliest hour.
        return 18;
    }

    @Override
    public final int getLatestPresentationHour() {
        return 24;
    }

    @Override
    public final int getExpirationHour() {
        // Used by getExpirationTime above, which applies it to the following day rather than the
        // current one.
        return 3;
    }
}
