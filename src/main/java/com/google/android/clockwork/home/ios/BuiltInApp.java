/*
 * Maps the iOS bundle IDs of known apps to a drawable and a color resource. A static table, filled
 * from every enum constant, resolves notification records to an icon or color, and unknown IDs
 * give null or 0. The matches methods compare one constant's bundle ID with a record or an ANCS
 * notification.
 */
package com.google.android.clockwork.home.ios;

import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.util.ArrayMap;

import com.google.android.gms.wearable.AncsNotification;
import com.google.android.wearable.app.R;

import java.util.Map;

/** Known built-in apps with their icons and colors, keyed by bundle ID. */
enum BuiltInApp {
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
   * Filled once in the static block below. Enum constants are built before that block runs, so
   * values() is complete. All bundle IDs are distinct, so no entry overwrites another.
   */
  private static Map<String, BuiltInApp> appsByBundleId = new ArrayMap<>();
  static {
    for (BuiltInApp app : values()) {
      appsByBundleId.put(app.bundleId, app);
    }
  }
  private String bundleId;
  private int iconRes;
  private int colorRes;

  BuiltInApp(String bundleId, int iconRes, int colorRes) {
    this.bundleId = bundleId;
    this.iconRes = iconRes;
    this.colorRes = colorRes;
  }

  public boolean matches(NotificationRecord record) {
    // Exact, case-sensitive comparison, so "com.apple.maps" does not match MAPS; a null mAppId
    // gives false.
    return bundleId.equals(record.mAppId);
  }

  public boolean matches(AncsNotification notification) {
    return bundleId.equals(notification.getAppId());
  }

  @Nullable
  static Integer getAppIcon(NotificationRecord record) {
    String appId = record.mAppId;
    // The boxed Integer return lets null mark an unknown app, where getAppColor uses 0 instead.
    BuiltInApp app = appsByBundleId.get(appId);
    if (app == null) {
      return null;
    }
    return app.iconRes;
  }

  static @ColorRes int getAppColor(NotificationRecord record) {
    String appId = record.mAppId;
    BuiltInApp app = appsByBundleId.get(appId);
    // 0 stands for no built-in color, since Android never assigns 0 as a resource ID.
    return app == null ? 0 : app.colorRes;
  }
}
