/*
 * Turns a TopNotificationDataGetter's answers into complication data, and only for the long-text
 * type. Any other requested type gets TYPE_NO_DATA; long text shows either the fixed fallback
 * string or the getter's icon and text.
 */
package com.google.android.clockwork.home.complications.providers;

import com.google.common.base.Preconditions;

import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;


/** Class that handles logic of building {@link android.support.wearable.complications.ComplicationData} to display the top notification. */
final class TopNotificationDataBuilder {
  private TopNotificationDataGetter dataGetter;
  private String noNotificationText;

  TopNotificationDataBuilder(TopNotificationDataGetter dataGetter, String noNotificationText) {
    this.dataGetter = (TopNotificationDataGetter) Preconditions.checkNotNull(dataGetter);
    this.noNotificationText = (String) Preconditions.checkNotNull(noNotificationText);
  }

  ComplicationData buildComplicationData(int type) {
    // Any type other than long text, such as short text, yields an empty TYPE_NO_DATA result
    // rather than a partial one.
    if (type != ComplicationData.TYPE_LONG_TEXT) {
      ComplicationData emptyComplicationData =
          new ComplicationData.Builder(ComplicationData.TYPE_NO_DATA).build();
      return emptyComplicationData;
    }

    // Checked first because a getter may return null icon and text when it has no notification, as
    // the random getter does.
    if (!dataGetter.hasNotification()) {
      return new ComplicationData.Builder(ComplicationData.TYPE_LONG_TEXT)
          .setLongText(ComplicationText.plainText(noNotificationText))
          .build();
    }

    // The getter is queried again here, so icon and text reflect its state at this call; the tap
    // action is set to null.
    ComplicationData topNotificationData =
        new ComplicationData.Builder(ComplicationData.TYPE_LONG_TEXT)
            .setIcon(dataGetter.getNotificationIcon())
            .setLongText(ComplicationText.plainText(dataGetter.getNotificationText()))
            .setTapAction(null)
            .build();
    return topNotificationData;
  }
}
