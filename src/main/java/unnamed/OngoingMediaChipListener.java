/*
 * Keeps a launcher shortcut and an ongoing notification in step with the active media item. Each
 * onUpdate resolves the owning package and its label, and rebuilds the shortcut when that package
 * differs from the last one seen. While the item plays, it posts an ongoing notification carrying
 * OngoingActivityData; otherwise it cancels that notification. The shortcut and the notification
 * take their locus ids from the same package name. currentPackage is the only state kept across
 * calls, and onClear resets it and removes both the shortcut and the notification.
 */
package unnamed;

import android.support.v4.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.wear.ongoing.OngoingActivityData;
import androidx.wear.ongoing.OngoingActivityStatus;
import androidx.wear.ongoing.Status;
import androidx.versionedparcelable.ParcelUtils;
import android.support.v4.content.LocusIdCompat;

import com.google.android.clockwork.wcs.media.MediaControlGatewayActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class OngoingMediaChipListener implements MediaControllerListener {
    private final Context context;
    private final PackageManager packageManager;
    private final WearableHelper helper;
    private final WatchFaceSupport watchFaceSupport;
    private final NotificationManager notificationManager;
    /**
     * Package from the previous update; null before the first update and after onClear.
     */
    private String currentPackage;

    public OngoingMediaChipListener(
            Context context,
            WearableHelper helper,
            WatchFaceSupport watchFaceSupport) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.helper = helper;
        this.watchFaceSupport = watchFaceSupport;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService("notification");
        Preconditions.checkNotNull(notificationManager);
        this.notificationManager = notificationManager;
    }

    @Override
    public void onUpdate(MediaItemData data) {
        LogUtil.debugFormat(
                "OngoingMediaChipDataLis", "onActiveMediaSessionChanged %s", data.toString());
        MediaSessionId localMediaItemData = data.mediaId;
        String localMediaPackageName;
        // Local sessions name their own package; remote ones use the package of the media-controls
        // intent built for the item.
        if (localMediaItemData.isLocalSession) {
            localMediaPackageName = localMediaItemData.packageName;
        } else {
            localMediaPackageName = watchFaceSupport.createMediaControlsIntent(data).getPackage();
        }
        String localMediaPackageLabel;
        String sysuiPackage = WearUtils.getSysUiPackage(context);
        // When the owner is the system UI package, the label comes from the activity that handles
        // MEDIA_CONTROLS there, or is empty if that lookup fails.
        if (sysuiPackage.equals(localMediaPackageName)) {
            Intent intent = new Intent("com.google.android.wearable.action.MEDIA_CONTROLS");
            intent.setPackage(localMediaPackageName);
            ComponentName mediaComponent = intent.resolveActivity(packageManager);
            try {
                localMediaPackageLabel =
                        packageManager.getActivityInfo(mediaComponent, 0).loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.warn(
                        "OngoingMediaChipDataLis", "Unexpected state, no app to show media controls in UI.");
                localMediaPackageLabel = "";
            }
        } else {
            // Any other package uses its application label, or an empty string if it is not
            // installed.
            try {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(localMediaPackageName, 0);
                localMediaPackageLabel =
                        packageManager.getApplicationLabel(applicationInfo).toString();
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.warn(
                        "OngoingMediaChipDataLis",
                        "Unexpected state, a mediaItem can either belong to system media or to the installed"
                                + " media app.");
                localMediaPackageLabel = "";
            }
        }
        // On the first update, the shortcut is created. On a package change, the old shortcut and
        // notification are cleared first. Updates from the same package leave the shortcut alone.
        if (currentPackage == null) {
            createShortcut(data, localMediaPackageName, localMediaPackageLabel);
        } else if (!currentPackage.equals(localMediaPackageName)) {
            clearMediaChip();
            createShortcut(data, localMediaPackageName, localMediaPackageLabel);
        }
        // Only the playing state posts the notification; every other state cancels it.
        if (data.playingState == MediaPlayingState.STATE_PLAYING) {
            NotificationManager notificationManager = this.notificationManager;
            Bundle notificationExtras = new Bundle();
            String packageName = localMediaPackageName;
            notificationExtras.putString("com.google.android.wearable.app.pkgName", localMediaPackageName);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DEFAULT_CHANNEL_ID");
            builder.setSmallIcon(2131231375);
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            builder.setCategory("transport");
            builder.setExtras(notificationExtras);
            PendingIntent contentIntent = data.contentIntent;
            // Without an item intent, tapping opens MEDIA_CONTROLS in the system UI package
            // through an immutable pending intent.
            if (contentIntent == null) {
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(
                                context,
                                0,
                                new Intent("com.google.android.wearable.action.MEDIA_CONTROLS")
                                        .setPackage(WearUtils.getSysUiPackage(context)),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                contentIntent = pendingIntent;
            }
            Icon icon = Icon.createWithResource(context, 2131231668);
            Icon staticIcon = Icon.createWithResource(context, 2131231669);
            Status.TextPart songStatus = new Status.TextPart(data.song);
            List<CharSequence> parts = new ArrayList<>();
            Map values = new HashMap<>();
            values.put("defaultStatusPartName", songStatus);
            String placeholder = "";
            // With an empty placeholder, both joins add nothing, so the template is exactly
            // "#defaultStatusPartName#", naming the single values entry that holds the song text.
            String defaultStatus = String.join("", placeholder,
                    String.join("", placeholder.length() > 0 ? " " : "", "#defaultStatusPartName#"));
            // No parts are ever added above, so the single default template is always used.
            if (parts.isEmpty()) {
                parts = Arrays.asList(new CharSequence[]{defaultStatus});
            }
            Map emptyValues = new HashMap<>();
            Map allEmptyValues = new HashMap<>();
            // Both maps blank every part name; emptyValues covers only text and timer parts, while
            // allEmptyValues covers all of them. Here each ends up with just defaultStatusPartName
            // mapped to "".
            for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                if ((entry.getValue() instanceof Status.TextPart)
                        || (entry.getValue() instanceof Status.TimerPart)) {
                    emptyValues.put((String) entry.getKey(), placeholder);
                }
                allEmptyValues.put((String) entry.getKey(), placeholder);
            }
            // The last template must still render with its text and timer parts blanked; a null
            // render means it uses other kinds of parts and is rejected.
            CharSequence lastPart = parts.get(parts.size() - 1);
            CharSequence renderedLastPart = Status.processTemplate(lastPart, emptyValues);
            if (renderedLastPart == null) {
                throw new IllegalStateException(
                        "For backwards compatibility reasons the last templateThe should only use"
                                + " TextStatusPart & TimerStatusPart");
            }
            // Every template must render with all parts blanked, or an exception names the failing
            // template.
            for (CharSequence part : parts) {
                CharSequence rendered = Status.processTemplate(part, allEmptyValues);
                if (rendered == null) {
                    throw new IllegalStateException(
                            TimerEvent.wrapObject(part, "The template \"", "\" is missing some parts for"
                                    + " rendering."));
                }
            }
            // This is the same locus id that createShortcut gives the shortcut, which links the
            // notification to it.
            LocusIdCompat locusIdHolder = new LocusIdCompat(WearableHelper.mediaShortcutLocusId(packageName));
            Notification notification = builder.build();
            // Missing icon or tap intent fall back to the built notification's values and throw
            // only if still absent.
            if (staticIcon == null) {
                staticIcon = notification.getSmallIcon();
            }
            if (staticIcon == null) {
                throw new IllegalArgumentException("Static icon should be specified.");
            }
            if (contentIntent == null) {
                contentIntent = notification.contentIntent;
            }
            if (contentIntent == null) {
                throw new IllegalArgumentException("Touch intent should be specified.");
            }
            // The status keeps the template list together with the values map whose entry holds
            // the song text.
            OngoingActivityStatus status = new OngoingActivityStatus((List) parts, (Map) values);
            String category = notification.category;
            // The data is stamped with elapsedRealtime at build time.
            OngoingActivityData activityData = new OngoingActivityData(
                    icon,
                    staticIcon,
                    status,
                    contentIntent,
                    locusIdHolder.getId(),
                    category,
                    SystemClock.elapsedRealtime(),
                    localMediaPackageLabel);
            // The activity data goes into the builder's extras, and the notification is rebuilt so
            // that it carries them.
            // The served ParcelUtils has no putVersionedParcelable: the data goes into a Bundle
            // under the key, as its parcelable form.
            Bundle activityBundle = new Bundle();
            activityBundle.putParcelable("ongoing_activity_data", ParcelUtils.toParcelable(activityData));
            builder.getExtras().putBundle("android.wearable.ongoingactivities.EXTENSIONS", activityBundle);
            // Posting under the same tag and id replaces the previous ongoing notification instead
            // of adding one.
            notificationManager.notify(
                    "ongoing_media_notification_tag", 0, builder.build());
        } else {
            this.notificationManager.cancel("ongoing_media_notification_tag", 0);
        }
        // The package is recorded even when not playing, so a later update from it will not
        // rebuild the shortcut.
        this.currentPackage = localMediaPackageName;
    }

    /**
     * Creates a Shortcut that launches the media control UI when clicked.
     * @param data MediaItemData
     * @param packageName the App package name of the Media
     * @param packageLabel the App's app label
     */
    private void createShortcut(MediaItemData data, String packageName, String packageLabel) {
        // Do not create a shortcut when the media session is from the local media app.
        if (data.mediaId.isLocalSession) {
            return;
        }

        // The shortcut id is fixed, so each call replaces the same dynamic shortcut. Its intent
        // fires the gateway action in the helper context's own package.
        ImmutableList shortcuts = ImmutableList.of(
                new ShortcutInfo.Builder((Context) helper.secondary, "launch_media_shortcut")
                        .setActivity(new ComponentName((Context) helper.secondary, MediaControlGatewayActivity.class))
                        .setShortLabel(packageLabel)
                        .setIntent(new Intent("com.google.android.wearable.action.MEDIA_CONTROLS_GATEWAY")
                                .setPackage(((Context) helper.secondary).getPackageName()))
                        .setIcon(Icon.createWithResource((Context) helper.secondary, 2131231375))
                        .setLocusId(new LocusId(WearableHelper.mediaShortcutLocusId(packageName)))
                        .build());
        ((ShortcutManager) helper.primary).addDynamicShortcuts(shortcuts);

        ((ShortcutManager) helper.primary).reportShortcutUsed("launch_media_shortcut");
    }

    @Override
    public void onClear() {
        // Resetting first lets the next update create a shortcut without another clear.
        currentPackage = null;
        clearMediaChip();
    }

    private void clearMediaChip() {
        // Cancels with the same tag and id that onUpdate posts under.
        helper.removeMediaShortcut();
        notificationManager.cancel("ongoing_media_notification_tag", 0);
    }

    @Override
    public String getName() {
        return "OngoingMediaChipDataLis";
    }

    /**
     * Only onUpdate and onClear drive this listener; the remaining callbacks do nothing.
     */
    @Override
    public void onStateChanged(boolean hasPrevious, boolean hasNext, boolean isPlaying) {
    }

    @Override
    public void onStateCleared() {
    }

    @Override
    public void onLoaded(List list) {
    }
}
