/*
 * Mirrors the active media session as an ongoing-activity notification with id 0 and, for remote
 * sessions, as a dynamic launcher shortcut, both tagged with a locus id built from a package name.
 * onActiveMediaSessionChanged resolves that package and compares it with the last one it recorded.
 * When the package differs, it removes the old shortcut and notification before posting new ones.
 * It then posts the ongoing notification while playing and cancels it otherwise.
 * onAllSessionsDeleted clears the recorded package and removes both; a resource flag can disable
 * the whole path, and the pause, play and removal callbacks do nothing.
 */
package com.google.android.clockwork.wcs.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocusIdCompat;

import androidx.versionedparcelable.ParcelUtils;
import androidx.wear.ongoing.OngoingActivity;
import androidx.wear.ongoing.OngoingActivityData;
import androidx.wear.ongoing.OngoingActivityStatus;
import androidx.wear.ongoing.Status;


import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.pm.Packages;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class OngoingMediaDataListener implements MediaDataListener {
    /**
     * Null before the first enabled session change and after all sessions are deleted; a null
     * value means the next change posts a shortcut without deleting anything first.
     */
    private String activeMediaSessionPackageName;
    private final Context appContext;
    private final MediaIntentProviderUtil mediaIntentProviderUtil;
    private final NotificationManager notificationManager;
    private final MediaShortcutsController shortcutsController;

    public OngoingMediaDataListener(Context context, MediaShortcutsController mediaShortcutsController, MediaIntentProviderUtil mediaIntentProviderUtil) {
        this.appContext = context;
        this.shortcutsController = mediaShortcutsController;
        this.mediaIntentProviderUtil = mediaIntentProviderUtil;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // Fails at construction if the notification service is unavailable, rather than on the
        // first notify or cancel.
        Preconditions.checkNotNull(notificationManager);
        this.notificationManager = notificationManager;
    }

    @Override
    public final String getName() {
        return "OngoingMediaChipDataLis";
    }

    /**
     * Id 0 is the id the ongoing notification is posted under, so this cancel removes it.
     */
    private final void deleteShortcutAndOA() {
        this.shortcutsController.deleteShortcut();
        this.notificationManager.cancel(0);
    }

    @Override
    public final void onAllSessionsDeleted() {
        this.activeMediaSessionPackageName = null;
        deleteShortcutAndOA();
    }

    @Override
    public final void onTopItemPaused(boolean z, boolean z2, boolean z3) {
    }

    @Override
    public final void onTopItemPlaying() {
    }

    @Override
    public final void onMediaSessionsRemoved(List list) {
    }

    /**
     * Local sessions get no shortcut. A remote session gets one that opens the gateway activity
     * and carries the same locus id as the ongoing activity, and is then reported as used.
     */
    private final void postShortcutIfRemoteSession(MediaItemData mediaItemData, String str) {
        if (!mediaItemData.mediaItemId.isLocalSession) {
            MediaShortcutsController mediaShortcutsController = this.shortcutsController;
            mediaShortcutsController.shortcutManager.addDynamicShortcuts(ImmutableList.of(new ShortcutInfo.Builder(mediaShortcutsController.appContext, "launch_media_shortcut").setActivity(new ComponentName(mediaShortcutsController.appContext, "com.google.android.clockwork.wcs.media.MediaControlGatewayActivity")).setShortLabel(mediaShortcutsController.appContext.getString(R.string.media_shortcut_label_name)).setIntent(new Intent("com.google.android.wearable.action.MEDIA_CONTROLS_GATEWAY").setPackage(mediaShortcutsController.appContext.getPackageName())).setIcon(Icon.createWithResource(mediaShortcutsController.appContext, R.drawable.ic_play_music)).setLocusId(new LocusId(MediaShortcutsController.getLocusId(str))).build()));
            mediaShortcutsController.shortcutManager.reportShortcutUsed("launch_media_shortcut");
        }
    }

    @Override
    public final void onActiveMediaSessionChanged(MediaItemData mediaItemData) {
        String str;
        LogUtil.logDOrNotUser("OngoingMediaChipDataLis", "onActiveMediaSessionChanged %s", mediaItemData.toString());
        if (this.appContext.getResources().getBoolean(R.bool.config_enable_media_ongoing_activity)) {
            MediaItemId mediaItemId = mediaItemData.mediaItemId;
            // A local session uses its own package. A remote one uses the package of the
            // third-party controls intent, or system UI when there is none, and system UI is then
            // replaced by this app's package; for example, a sysui intent package yields
            // appContext.getPackageName().
            if (mediaItemId.isLocalSession) {
                str = mediaItemId.packageName;
            } else {
                MediaIntentProviderUtil mediaIntentProviderUtil = this.mediaIntentProviderUtil;
                Intent intent = new Intent("com.google.android.wearable.action.MEDIA_CONTROLS");
                Intent thirdPartyMediaControlsIntent = mediaIntentProviderUtil.getThirdPartyMediaControlsIntent(intent, mediaItemData);
                if (thirdPartyMediaControlsIntent == null) {
                    thirdPartyMediaControlsIntent = intent.setPackage(Packages.getSysUiPackageName(mediaIntentProviderUtil.appContext));
                }
                String intentPackage = thirdPartyMediaControlsIntent.getPackage();
                str = Packages.getSysUiPackageName(this.appContext).equals(intentPackage) ? this.appContext.getPackageName() : intentPackage;
            }
            // The same package as last time touches neither the shortcut nor the notification
            // here; a different package deletes both before the new shortcut is posted.
            if (this.activeMediaSessionPackageName == null) {
                postShortcutIfRemoteSession(mediaItemData, str);
            } else if (!this.activeMediaSessionPackageName.equals(str)) {
                deleteShortcutAndOA();
                postShortcutIfRemoteSession(mediaItemData, str);
            }
            // Only STATE_PLAYING posts the notification; any other playing state cancels id 0 but
            // still records the package below.
            if (mediaItemData.playingState == MediaItemData$PlayingState.STATE_PLAYING) {
                NotificationManager notificationManager = this.notificationManager;
                String string = this.appContext.getString(R.string.media_ongoing_notification_channel_name);
                // Recreating an existing channel with the same values is
                // harmless, so this runs on every playing update.
                notificationManager.createNotificationChannel(new NotificationChannel("ongoing_media_notification_channel_id", string, NotificationManager.IMPORTANCE_DEFAULT));
                Bundle bundle = new Bundle();
                // The resolved package is stored in the notification extras under this key.
                bundle.putString("com.google.android.wearable.app.pkgName", str);
                Context context = this.appContext;
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "ongoing_media_notification_channel_id");
                notificationBuilder.setSmallIcon(R.drawable.ic_play_music);
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setCategory("transport");
                notificationBuilder.setExtras(bundle);
                PendingIntent tapIntent = mediaItemData.tapIntent;
                // With no tap intent from the session, a PendingIntent opens the media controls in
                // the system UI package; FLAG_UPDATE_CURRENT makes repeated calls update one
                // PendingIntent instead of creating new ones.
                if (tapIntent == null) {
                    tapIntent = PendingIntent.getActivity(this.appContext, 0, new Intent("com.google.android.wearable.action.MEDIA_CONTROLS").setPackage(Packages.getSysUiPackageName(this.appContext)), PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // Fields are set directly on the OngoingActivity.Builder; the steps down to the
                // extras bundle then assemble OngoingActivityData from those fields, and each
                // fallback below is used only when the matching field is null.
                OngoingActivity.Builder ongoingActivityBuilder = new OngoingActivity.Builder(notificationBuilder);
                ongoingActivityBuilder.mAnimatedIcon = Icon.createWithResource(this.appContext, R.drawable.ongoing_media_animated_icon);
                ongoingActivityBuilder.mStaticIcon = Icon.createWithResource(this.appContext, R.drawable.ongoing_media_static_icon);
                String songTitle = mediaItemData.songTitle;
                // The status text is the song title, so it changes with each playing update.
                ongoingActivityBuilder.mStatus = Status.forPart(new Status.TextPart(songTitle));
                String locusId = MediaShortcutsController.getLocusId(str);
                ongoingActivityBuilder.mLocusId = new LocusIdCompat(locusId);
                ongoingActivityBuilder.mTouchIntent = tapIntent;
                // This build only supplies fallback values: small icon, content intent,
                // "android.text", locus id and category; the notification actually posted is built
                // again after the extras are added.
                Notification build = ongoingActivityBuilder.mNotificationBuilder.build();
                Icon icon = ongoingActivityBuilder.mStaticIcon;
                if (icon == null) {
                    icon = build.getSmallIcon();
                }
                if (icon == null) {
                    // The static icon is set above, so this exception is reached only if both it
                    // and the small icon are null.
                    throw new IllegalArgumentException("Static icon should be specified.");
                }
                PendingIntent pendingIntent = ongoingActivityBuilder.mTouchIntent;
                if (pendingIntent == null) {
                    pendingIntent = build.contentIntent;
                }
                if (pendingIntent == null) {
                    throw new IllegalArgumentException("Touch intent should be specified.");
                }
                Status status = ongoingActivityBuilder.mStatus;
                OngoingActivityStatus ongoingActivityStatus = status == null ? null : status.toVersionedParcelable();
                if (ongoingActivityStatus == null) {
                    String text = build.extras.getString("android.text");
                    if (text != null) {
                        ongoingActivityStatus = Status.forPart(new Status.TextPart(text)).toVersionedParcelable();
                    }
                }
                LocusIdCompat locusIdCompat = ongoingActivityBuilder.mLocusId;
                // The notification's own locus id is used only on Android Q or later and only when
                // no locus id was set; an empty id fails checkStringNotEmpty.
                if (locusIdCompat == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (build.getLocusId() != null) {
                        String id = build.getLocusId().getId();
                        android.support.v4.util.Preconditions.checkStringNotEmpty(id);
                        locusIdCompat = new LocusIdCompat(id);
                    } else {
                        locusIdCompat = null;
                    }
                }
                // This is the "transport" category set on the notification builder above.
                String category = build.category;
                NotificationCompat.Builder ongoingNotificationBuilder = ongoingActivityBuilder.mNotificationBuilder;
                Icon animatedIcon = ongoingActivityBuilder.mAnimatedIcon;
                String locusIdString = locusIdCompat == null ? null : locusIdCompat.getId();
                // The elapsed-realtime timestamp goes into the activity data alongside the icons,
                // status, intent and locus id.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                OngoingActivityData ongoingActivityData = new OngoingActivityData(animatedIcon, icon, ongoingActivityStatus, pendingIntent, locusIdString, category, elapsedRealtime);
                // The data is stored in the builder's extras as a versioned parcelable under this
                // key.
                // The served ParcelUtils has no putVersionedParcelable: the data goes into a Bundle
                // under the key, as its parcelable form.
                Bundle ongoingActivityBundle = new Bundle();
                // These extras must be written before notificationBuilder.build() is called below,
                // or the posted notification would lack the ongoing-activity data.
                ongoingActivityBundle.putParcelable("ongoing_activity_data", ParcelUtils.toParcelable(ongoingActivityData));
                ongoingNotificationBuilder.getExtras().putBundle("android.wearable.ongoingactivities.EXTENSIONS", ongoingActivityBundle);
                this.notificationManager.notify(0, notificationBuilder.build());
            } else {
                // Non-playing states remove the ongoing notification but keep the shortcut.
                this.notificationManager.cancel(0);
            }
            // Recorded for both playing and non-playing updates, so a later update with the same
            // package is not treated as a switch.
            this.activeMediaSessionPackageName = str;
            return;
        }
        // When disabled, nothing is posted or cancelled, and the recorded package stays as it was.
        LogUtil.logDOrNotUser("OngoingMediaChipDataLis", "Media OngoingActivity is disabled by configuration.");
    }
}
