/*
 * Long-press handler for the card layer that opens notification settings for the card's app. If
 * the item has a notification channel, the channel settings screen opens with that channel's id.
 * Otherwise the muted-apps screen opens if the app can be muted. If neither applies, nothing
 * opens.
 */
package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;

final class CompactStreamCard$$Lambda$4 implements View.OnLongClickListener {
    private final CompactStreamCard card;

    CompactStreamCard$$Lambda$4(CompactStreamCard compactStreamCard) {
        this.card = compactStreamCard;
    }

    @Override
    public final boolean onLongClick(View view) {
        CompactStreamCard compactStreamCard = this.card;
        Context context = compactStreamCard.cardView.getContext();
        String originalPackageName = compactStreamCard.streamItemData
                .getOriginalPackageName();
        CommonFeatureFlags.INSTANCE.get(context).isLocalChannelsEnabled();
        Intent createIntent;
        // Both settings intents carry the original package name and the app name; only the channel
        // branch passes a channel id, and the muted-apps branch passes null.
        if (compactStreamCard.streamItemData.getChannel() != null) {
            createIntent = StreamCard.notificationSettingsIntent(context,
                    "com.google.android.clockwork.home.notificationsettings.NotificationSettingsPreferenceFragment",
                    originalPackageName, compactStreamCard.streamItemData.getAppName(),
                    compactStreamCard.streamItemData.getChannel().getId().getId());
        } else if (MutedAppsList.getInstance(context)
                .canMuteApp(originalPackageName)) {
            createIntent = StreamCard.notificationSettingsIntent(context,
                    "com.google.android.clockwork.home.notificationsettings.MutedAppsPreferenceFragment",
                    originalPackageName,
                    compactStreamCard.streamItemData.getAppName(), null);
        } else {
            createIntent = null;
        }
        if (createIntent != null) {
            compactStreamCard.activityStarter.launchNotificationSettings(createIntent);
        }
        // The long press is consumed even when no settings screen was launched.
        return true;
    }
}
