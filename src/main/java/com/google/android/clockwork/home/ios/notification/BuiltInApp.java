/*
 * Maps a fixed set of iOS bundle IDs to one drawable resource and one color resource each. A
 * static map from bundle ID to constant is built once when the enum class is initialized. The
 * lookup helpers and the matches methods compare a notification's app ID against these IDs by
 * exact, case-sensitive string equality.
 */
package com.google.android.clockwork.home.ios.notification;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.util.ArrayMap;

import com.google.android.gms.wearable.AncsNotification;
import com.google.android.wearable.app.R;

import java.util.Map;

/**
 * iOS's built-in apps for which we show icons and colors.
 */
public enum BuiltInApp {
    CALENDAR("com.apple.mobilecal", R.drawable.ios_icalendar, R.color.ios_icalendar),
    FACETIME("com.apple.facetime", R.drawable.ios_facetime, R.color.ios_facetime),
    FIND_FRIENDS("com.apple.mobileme.fmf1", R.drawable.ios_find_friends, R.color.ios_find_friends),
    HANGOUTS("com.google.hangouts", R.drawable.ios_hangouts, R.color.ios_hangouts),
    HOME("com.apple.Home", R.drawable.ios_home, R.color.ios_home),
    IBOOKS("com.apple.iBooks", R.drawable.ios_ibooks, R.color.ios_ibooks),
    ICLOUD_DRIVE("com.apple.iCloudDriveApp", R.drawable.ios_icloud, R.color.ios_icloud),
    MAIL("com.apple.mobilemail", R.drawable.ios_imail, R.color.ios_imail),
    MAPS("com.apple.Maps", R.drawable.ios_imaps, R.color.ios_imaps),
    MUSIC("com.apple.Music", R.drawable.ios_music, R.color.ios_music),
    NEWS("com.apple.news", R.drawable.ios_news, R.color.ios_news),
    NOTES("com.apple.mobilenotes", R.drawable.ios_notes, R.color.ios_notes),
    PHONE("com.apple.mobilephone", R.drawable.ios_iphone_blue, R.color.ios_iphone_blue),
    PODCASTS("com.apple.podcasts", R.drawable.ios_podcasts, R.color.ios_podcasts),
    REMINDERS("com.apple.reminders", R.drawable.ios_reminders, R.color.ios_reminders),
    SMS("com.apple.MobileSMS", R.drawable.ios_imessage_blue, R.color.ios_imessage_blue),
    STOCKS("com.apple.stocks", R.drawable.ios_stocks, R.color.ios_stocks),
    VIDEOS("com.apple.videos", R.drawable.ios_videos, R.color.ios_videos),
    VOICE_MEMOS("com.apple.VoiceMemos", R.drawable.ios_voice_memos, R.color.ios_voice_memos),
    WALLET("com.apple.Passbook", R.drawable.ios_iwallet, R.color.ios_iwallet),
    WATCH("com.apple.Bridge", R.drawable.ios_watch, R.color.ios_watch),
    WEATHER("com.apple.weather", R.drawable.ios_weather, R.color.ios_weather);

    /**
     * Keyed by exact bundle ID; every constant has a distinct ID, so no entry overwrites another.
     */
    private static final Map<String, BuiltInApp> appsByBundleId = new ArrayMap<>();

    static {
        // Filled here rather than in the constructor, because enum constants are constructed
        // before static fields such as this map are initialized.
        for (BuiltInApp app : BuiltInApp.values()) {
            appsByBundleId.put(app.bundleId, app);
        }
    }

    private final String bundleId;
    @DrawableRes
    private final int iconRes;
    @ColorRes
    private final int colorRes;

    BuiltInApp(String bundleId, @DrawableRes int iconRes, @ColorRes int colorRes) {
        this.bundleId = bundleId;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    /**
     * Exact comparison; a null app ID never matches, because equals is called on the constant's
     * own bundle ID.
     */
    public final boolean matches(NotificationRecord record) {
        return bundleId.equals(record.getAppId());
    }

    public final boolean matches(AncsNotification ancsNotification) {
        return bundleId.equals(ancsNotification.getAppId());
    }

    /** Returns the icon for a notification, or null if it's not a built-in app. */
    @DrawableRes
    static Integer getAppIcon(final NotificationRecord record) {
        String bundleId = record.getAppId();
        BuiltInApp app = appsByBundleId.get(bundleId);
        // Returns a boxed Integer so unknown apps can give null; a difference in letter case
        // counts as unknown, so com.apple.maps does not find MAPS.
        return app != null ? app.iconRes : null;
    }

    /** Returns the color resource for a notification, or 0 if it's not a built-in app. */
    @ColorRes
    static int getAppColor(final NotificationRecord record) {
        String bundleId = record.getAppId();
        BuiltInApp app = appsByBundleId.get(bundleId);
        // Unknown apps get 0, which is not a valid resource ID, unlike the null that getAppIcon
        // returns.
        return app != null ? app.colorRes : 0;
    }
}
