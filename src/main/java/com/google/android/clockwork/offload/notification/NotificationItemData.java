/*
 * Parcelable base for a notification's content and alert settings. Subclasses supply eighteen
 * values. writeToParcel stores each one in a single Bundle under the FIELD_ key constants, and the
 * shared creator reads them back. newBuilder presets the flags, the vibration pattern and the
 * importance, so callers only need to set the content.
 */
package com.google.android.clockwork.offload.notification;

import com.google.common.collect.ImmutableList;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public abstract class NotificationItemData implements Parcelable {

  public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(11);
  /**
   * These strings are the Bundle keys. The reading side must use the same ones, so changing a
   * value breaks reading of parcels written with the old key.
   */
  private static final String FIELD_POST_TIME = "post_time";
  private static final String FIELD_FLAGS = "flags";
  private static final String FIELD_SUMMARY_TEXT = "summary";
  private static final String FIELD_APP_NAME = "app_name";
  private static final String FIELD_TITLE = "title";
  private static final String FIELD_TEXT = "text";
  private static final String FIELD_APP_ICON = "app_icon";
  private static final String FIELD_SMALL_ICON = "small_icon";
  private static final String FIELD_LARGE_ICON = "large_icon";
  private static final String FIELD_BIG_PICTURE = "big_picture";
  private static final String FIELD_CONTENT_INTENT = "content_intent";
  private static final String FIELD_ACTIONS = "actions";
  private static final String FIELD_HAS_PRESENTED = "has_presented";
  private static final String FIELD_SHOULD_ONLY_ALERT_ONCE = "should_only_alert_once";
  private static final String FIELD_HAS_SOUND = "has_sound";
  private static final String FIELD_SHOULD_VIBRATE = "should_vibrate";
  private static final String FIELD_VIBRATION_PATTERN = "vibration_pattern";
  private static final String FIELD_IMPORTANCE = "importance";

  public abstract long getPostTime();

  public abstract int getFlags();

  public abstract String getSummaryText();

  public abstract String getAppName();

  public abstract String getTitle();

  public abstract String getText();

  public abstract NotificationActionId getContentIntent();

  public abstract Icon getAppIcon();

  public abstract Icon getSmallIcon();

  public abstract Icon getLargeIcon();

  public abstract Icon getBigPicture();

  public abstract ImmutableList getActions();

  public abstract boolean getHasPresented();

  public abstract boolean getShouldOnlyAlertOnce();

  public abstract boolean getHasSound();

  public abstract boolean getShouldVibrate();

  public abstract long[] getVibrationPattern();

  public abstract int getImportance();

  public abstract NotificationItemDataBuilder toBuilder();

  /**
   * The four booleans default to false, the pattern to null and the importance to 0. Post time,
   * flags, texts, icons, content intent and actions are left for the caller to set.
   */
  public static NotificationItemDataBuilder newBuilder() {
    NotificationItemDataBuilder builder = new NotificationItemDataBuilder();
    builder.setHasPresented(false);
    // The pattern field is assigned directly instead of through a setter call like the others.
    builder.vibrationPattern = null;
    builder.setShouldOnlyAlertOnce(false);
    builder.setHasSound(false);
    builder.setShouldVibrate(false);
    builder.setImportance(0);
    return builder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Bundle bundle = new Bundle();
    bundle.putLong(FIELD_POST_TIME, getPostTime());
    bundle.putInt(FIELD_FLAGS, getFlags());
    bundle.putString(FIELD_SUMMARY_TEXT, getSummaryText());
    bundle.putString(FIELD_APP_NAME, getAppName());
    bundle.putString(FIELD_TITLE, getTitle());
    bundle.putString(FIELD_TEXT, getText());
    // Actions are stored with putSerializable rather than as parcelables, so the list and every
    // element go through Java serialization. Any element that is not Serializable makes writing
    // fail.
    bundle.putSerializable(FIELD_ACTIONS, getActions());
    // The content intent and the icons are nested parcelables and may be null. The matching equals
    // in the value class treats null as a valid value for each of them.
    bundle.putParcelable(FIELD_CONTENT_INTENT, getContentIntent());
    bundle.putParcelable(FIELD_APP_ICON, getAppIcon());
    bundle.putParcelable(FIELD_SMALL_ICON, getSmallIcon());
    bundle.putParcelable(FIELD_LARGE_ICON, getLargeIcon());
    bundle.putParcelable(FIELD_BIG_PICTURE, getBigPicture());
    bundle.putBoolean(FIELD_HAS_PRESENTED, getHasPresented());
    bundle.putBoolean(FIELD_SHOULD_ONLY_ALERT_ONCE, getShouldOnlyAlertOnce());
    bundle.putBoolean(FIELD_HAS_SOUND, getHasSound());
    bundle.putBoolean(FIELD_SHOULD_VIBRATE, getShouldVibrate());
    bundle.putLongArray(FIELD_VIBRATION_PATTERN, getVibrationPattern());
    bundle.putInt(FIELD_IMPORTANCE, getImportance());
    parcel.writeBundle(bundle);
  }
}
