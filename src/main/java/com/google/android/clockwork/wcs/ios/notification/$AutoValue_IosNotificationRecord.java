/*
 * Holds a notification record's thirteen fields, rejects nulls for the required references at
 * construction, and provides value-based equals and hashCode. Getters return the fields directly.
 * toBuilder copies the fields into a builder whose build yields a new record, since this object
 * never changes.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.os.Parcelable;

/**
 * Immutable value holder behind AutoValue_IosNotificationRecord. The strings and eventFlags must
 * not be null (toString reads their lengths); only tag may be null. equals and hashCode cover
 * every field.
 */
abstract class $AutoValue_IosNotificationRecord extends IosNotificationRecord {
  public final int id;
  public final String bundleId;
  public final String notificationText;
  public final String title;
  public final String subtitle;
  public final String displayName;
  public final long creationTimeInMillis;
  public final boolean deleted;
  public final byte eventId;
  public final AncsEventFlags eventFlags;
  public final byte categoryId;
  public final byte categoryCount;
  public final Parcelable tag;

  /**
   * Checks run in parameter order, so if both bundleId and title are null the NullPointerException
   * message is Null bundleId; the primitives and tag are stored without checks.
   */
  $AutoValue_IosNotificationRecord(
      int id,
      String bundleId,
      String notificationText,
      String title,
      String subtitle,
      String displayName,
      long creationTimeInMillis,
      boolean deleted,
      byte eventId,
      AncsEventFlags eventFlags,
      byte categoryId,
      byte categoryCount,
      Parcelable tag) {
    this.id = id;
    this.bundleId = checkNotNull(bundleId, "bundleId");
    this.notificationText = checkNotNull(notificationText, "notificationText");
    this.title = checkNotNull(title, "title");
    this.subtitle = checkNotNull(subtitle, "subtitle");
    this.displayName = checkNotNull(displayName, "displayName");
    this.creationTimeInMillis = creationTimeInMillis;
    this.deleted = deleted;
    this.eventId = eventId;
    this.eventFlags = checkNotNull(eventFlags, "eventFlags");
    this.categoryId = categoryId;
    this.categoryCount = categoryCount;
    this.tag = tag;
  }

  /**
   * Returns its argument so that the check and the assignment fit in one expression; the message
   * names the field, as in Null title.
   */
  private static <T> T checkNotNull(T value, String name) {
    if (value == null) {
      throw new NullPointerException("Null " + name);
    }
    return value;
  }

  @Override
  public final int getId() {
    return id;
  }

  @Override
  public final String getBundleId() {
    return bundleId;
  }

  @Override
  public final String getNotificationText() {
    return notificationText;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final String getSubtitle() {
    return subtitle;
  }

  @Override
  public final String getDisplayName() {
    return displayName;
  }

  @Override
  public final long getCreationTimeInMillis() {
    return creationTimeInMillis;
  }

  @Override
  public final boolean isDeleted() {
    return deleted;
  }

  @Override
  public final byte getEventId() {
    return eventId;
  }

  @Override
  public final AncsEventFlags getEventFlags() {
    return eventFlags;
  }

  @Override
  public final byte getCategoryId() {
    return categoryId;
  }

  @Override
  public final byte getCategoryCount() {
    return categoryCount;
  }

  @Override
  public final Parcelable getTag() {
    return tag;
  }

  @Override
  public final IosNotificationRecord$Builder toBuilder() {
    return new $AutoValue_IosNotificationRecord$Builder(this);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against IosNotificationRecord rather than this class, so a record of any
    // implementation is compared through its getters.
    if (!(o instanceof IosNotificationRecord)) {
      return false;
    }
    IosNotificationRecord that = (IosNotificationRecord) o;
    // Strings and eventFlags are compared with equals, which cannot throw here because the
    // constructor made them non-null; tag is compared null-safely, and unless its class overrides
    // equals this means reference identity.
    return id == that.getId()
        && bundleId.equals(that.getBundleId())
        && notificationText.equals(that.getNotificationText())
        && title.equals(that.getTitle())
        && subtitle.equals(that.getSubtitle())
        && displayName.equals(that.getDisplayName())
        && creationTimeInMillis == that.getCreationTimeInMillis()
        && deleted == that.isDeleted()
        && eventId == that.getEventId()
        && eventFlags.equals(that.getEventFlags())
        && categoryId == that.getCategoryId()
        && categoryCount == that.getCategoryCount()
        && (tag == null ? that.getTag() == null : tag.equals(that.getTag()));
  }

  @Override
  public final int hashCode() {
    // Starts at 1000003, then for each field in equals order multiplies by 1000003 and XORs in the
    // field's hash; int overflow simply wraps. Equal records get equal codes because every field
    // that equals compares is fed in here.
    int h = 1000003;
    h = (h * 1000003) ^ id;
    h = (h * 1000003) ^ bundleId.hashCode();
    h = (h * 1000003) ^ notificationText.hashCode();
    h = (h * 1000003) ^ title.hashCode();
    h = (h * 1000003) ^ subtitle.hashCode();
    h = (h * 1000003) ^ displayName.hashCode();
    // Folds the long into 32 bits: for 0x1_0000_0002 the high word is 1, XOR with the value gives
    // 0x1_0000_0003, and the int cast keeps 3.
    h = (h * 1000003) ^ (int) ((creationTimeInMillis >>> 32) ^ creationTimeInMillis);
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h = (h * 1000003) ^ (deleted ? 1231 : 1237);
    // The byte is sign-extended before the XOR, so an eventId of (byte) 0x80, which is -128,
    // contributes 0xFFFFFF80.
    h = (h * 1000003) ^ eventId;
    h = (h * 1000003) ^ eventFlags.hashCode();
    h = (h * 1000003) ^ categoryId;
    h = (h * 1000003) ^ categoryCount;
    // A null tag contributes 0.
    h = (h * 1000003) ^ (tag == null ? 0 : tag.hashCode());
    return h;
  }
}
