/*
 * Collects notification record fields in nullable boxed slots and turns them into an immutable
 * record. Fields start as null and are filled directly, through the two setters, or by copying an
 * existing record. build checks every required field in one pass, reports all missing names
 * together, and otherwise creates the concrete record. Tag is the only field that may stay null.
 */
package com.google.android.clockwork.home.ios.notification;

import android.os.Parcelable;

/** Builder for NotificationRecord. */
public final class NotificationRecord$Builder {
  /**
   * These two fields are private, so apart from the copy constructor they can be set only through
   * setDeleted and setEventId.
   */
  private Boolean deleted;
  private Byte eventId;
  public String fingerprint;
  public Integer id;
  public String appId;
  public Long creationTimeInMillis;
  public Parcelable tag;
  public String notificationText;
  public String title;
  public String subtitle;
  public String displayName;
  public Byte categoryCount;
  public Byte categoryId;
  public Byte eventFlags;

  public NotificationRecord$Builder() {
  }

  /**
   * The byte argument is ignored, so this behaves like the no-argument constructor.
   */
  NotificationRecord$Builder(byte b) {
    this();
  }

  /**
   * Copies every field of the source, including tag, so calling build on an unchanged copy
   * succeeds with the same field values.
   */
  NotificationRecord$Builder(NotificationRecord source) {
    this();
    fingerprint = source.getFingerprint();
    id = source.getId();
    appId = source.getAppId();
    notificationText = source.getNotificationText();
    title = source.getTitle();
    subtitle = source.getSubtitle();
    displayName = source.getDisplayName();
    creationTimeInMillis = source.getCreationTimeInMillis();
    deleted = source.isDeleted();
    eventId = source.getEventId();
    eventFlags = source.getEventFlags();
    categoryId = source.getCategoryId();
    categoryCount = source.getCategoryCount();
    tag = source.getTag();
  }

  public final NotificationRecord$Builder setDeleted(boolean deleted) {
    this.deleted = deleted;
    return this;
  }

  public final NotificationRecord$Builder setEventId(byte eventId) {
    this.eventId = eventId;
    return this;
  }

  public final NotificationRecord build() {
    // The name of each missing field is appended with a leading space, in declaration order; with
    // only title and eventId unset, the message is "Missing required properties: title eventId".
    String str = "";
    if (fingerprint == null) {
      str = String.valueOf(str).concat(" fingerprint");
    }
    if (id == null) {
      str = String.valueOf(str).concat(" id");
    }
    if (appId == null) {
      str = String.valueOf(str).concat(" appId");
    }
    if (notificationText == null) {
      str = String.valueOf(str).concat(" notificationText");
    }
    if (title == null) {
      str = String.valueOf(str).concat(" title");
    }
    if (subtitle == null) {
      str = String.valueOf(str).concat(" subtitle");
    }
    if (displayName == null) {
      str = String.valueOf(str).concat(" displayName");
    }
    if (creationTimeInMillis == null) {
      str = String.valueOf(str).concat(" creationTimeInMillis");
    }
    if (deleted == null) {
      str = String.valueOf(str).concat(" deleted");
    }
    if (eventId == null) {
      str = String.valueOf(str).concat(" eventId");
    }
    if (eventFlags == null) {
      str = String.valueOf(str).concat(" eventFlags");
    }
    if (categoryId == null) {
      str = String.valueOf(str).concat(" categoryId");
    }
    if (categoryCount == null) {
      str = String.valueOf(str).concat(" categoryCount");
    }
    if (!str.isEmpty()) {
      throw new IllegalStateException(String.valueOf("Missing required properties:").concat(str));
    }
    // Unboxing cannot meet a null here, because every boxed field was checked above.
    return new AutoValue_NotificationRecord(this.fingerprint, this.id.intValue(), this.appId, this.notificationText, this.title, this.subtitle, this.displayName, this.creationTimeInMillis.longValue(), this.deleted.booleanValue(), this.eventId.byteValue(), this.eventFlags.byteValue(), this.categoryId.byteValue(), this.categoryCount.byteValue(), this.tag);
  }
}
