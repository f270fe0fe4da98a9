/*
 * Supplies a fake top notification for a UX study: the constructor picks one random index into two
 * parallel resource tables, and every getter reads that same fixed index. Index 0 is a placeholder
 * meaning no notification, so both getters return null for it; any other index gives a matching
 * icon and string.
 */
package com.google.android.clockwork.home.complications.providers;

import com.google.common.base.Preconditions;

import android.content.Context;
import android.graphics.drawable.Icon;

import com.google.android.wearable.app.R;

import java.util.Random;

/** Implementation of {@link TopNotificationDataGetter} that chooses values randomly for a UX study. */
final class RandomTopNotificationDataGetterForUxStudy implements TopNotificationDataGetter {
  /**
   * Parallel with NOTIFICATION_STRING_IDS: both tables must keep the same length and order because
   * one index selects from each.
   */
  private static int[] NOTIFICATION_ICON_IDS = {
    0,
    R.drawable.quantum_ic_message_vd_theme_24,
    R.drawable.quantum_ic_photos_vd_theme_24,
    R.drawable.quantum_ic_maps_vd_theme_24,
    R.drawable.quantum_ic_google_plus_vd_theme_24
  };

  private static int[] NOTIFICATION_STRING_IDS = {
    0,
    R.string.fake_top_notification_messages,
    R.string.fake_top_notification_photos,
    R.string.fake_top_notification_maps,
    R.string.fake_top_notification_plus
  };

  private Context context;
  private int notificationIndex;

  RandomTopNotificationDataGetterForUxStudy(Context context, Random randomNumberGenerator) {
    Preconditions.checkNotNull(randomNumberGenerator);
    this.context = (Context) Preconditions.checkNotNull(context);
    // The bound is the table length, so the index is 0 to 4, and index 0 (no notification) comes
    // up about one time in five.
    this.notificationIndex = randomNumberGenerator.nextInt(NOTIFICATION_ICON_IDS.length);
  }

  @Override
  public boolean hasNotification() {
    return notificationIndex != 0;
  }

  @Override
  public Icon getNotificationIcon() {
    if (!hasNotification()) {
      return null;
    }
    return Icon.createWithResource(context, NOTIFICATION_ICON_IDS[notificationIndex]);
  }

  @Override
  public String getNotificationText() {
    if (!hasNotification()) {
      return null;
    }
    return context.getString(NOTIFICATION_STRING_IDS[notificationIndex]);
  }
}
