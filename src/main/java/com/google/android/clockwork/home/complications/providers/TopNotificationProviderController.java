/*
 * Holds the stream client, image server, summarizers and context used by the top-notification
 * provider. Turns notification text, title, icon and a tap intent into ComplicationData. It also
 * writes a stored setting only when the value changes, and clears all settings stored for this
 * provider's component.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.preference.PreferenceIconHelper;
import android.text.TextUtils;

import com.google.android.clockwork.common.stream.imageserver.ImageServer;
import com.google.android.clockwork.home.complications.providers.summarizers.Summarizers;
import com.google.android.clockwork.stream.StreamClient;

import java.util.Objects;

/** Builds complication data for the top notification provider. */
public class TopNotificationProviderController {

  /** Provides a conduit to the Stream system. */
  public final StreamClient client;
  /** Used to load images. */
  public final ImageServer imageServer;
  /** Builds summaries for stream cards. */
  public final Summarizers summarizers;

  public final Context context;

  TopNotificationProviderController(
      Context context, StreamClient client, ImageServer imageServer, Summarizers summarizers) {
    this.client = client;
    this.context = context;
    this.imageServer = imageServer;
    this.summarizers = summarizers;
  }

  /**
   * Objects.equals treats two nulls as equal. Example: stored "a" and new "a" returns false
   * without writing; stored null and new "b" writes the value and returns true.
   */
  static boolean updateValue(
      ComplicationProviderSettings storage, int complicationId, String key, String newValue) {
    String currVal = storage.getValue(complicationId, key);
    boolean updated;
    if (!Objects.equals(currVal, newValue)) {
      storage.setValue(complicationId, key, newValue);
      updated = true;
    } else {
      updated = false;
    }
    return updated;
  }

  /**
   * The settings are keyed by this class's component, and clearAll removes values for every
   * complication under that component.
   */
  final void clearData() {
    new ComplicationProviderSettings(
            new ComponentName(context, TopNotificationProviderController.class), context)
        .clearAll();
  }

  final ComplicationData createComplicationData(
      ComplicationText inputText,
      ComplicationText inputTitle,
      Icon smallIcon,
      ImageServer.ImageType type,
      PendingIntent intent) {
    // Large icons get image style 1; small icons and any other type get style 2.
    PreferenceIconHelper iconHelper =
        new PreferenceIconHelper(4)
            .setSmallImage(smallIcon)
            .setImageStyle(
                type == ImageServer.ImageType.LARGE_ICON ? 1 : 2)
            .setTapAction(intent);
    ComplicationText text = inputText;
    ComplicationText title = inputTitle;
    // Without text, the title (or an empty string) is shown as the text and no title is set.
    if (isComplicationTextEmpty(text)) {
      if (isComplicationTextEmpty(title)) {
        text = ComplicationText.plainText("");
      } else {
        text = title;
      }
      title = null;
    }
    if (!isComplicationTextEmpty(title)) {
      iconHelper.setLongTitle(title);
    }
    iconHelper.setLongText(text);
    return iconHelper.build();
  }

  private boolean isComplicationTextEmpty(ComplicationText text) {
    // Emptiness is judged on the text as it renders at the current time.
    return text == null || TextUtils.isEmpty(text.getText(context, System.currentTimeMillis()));
  }
}
