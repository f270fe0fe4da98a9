/*
 * Copies every field of an existing record, lets only deleted and eventId change, and builds a
 * fresh record from the result. All other fields are final, so setDeleted and setEventId are the
 * only edits this builder allows.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.os.Parcelable;

/** Builder that starts from a record's values; build makes a new parcelable record. */
final class $AutoValue_IosNotificationRecord$Builder extends IosNotificationRecord$Builder {
  private final int id;
  private final String bundleId;
  private final String notificationText;
  private final String title;
  private final String subtitle;
  private final String displayName;
  private final long creationTimeInMillis;
  /**
   * Not final, because these are the two fields the setters may change after construction.
   */
  private boolean deleted;
  private byte eventId;
  private final AncsEventFlags eventFlags;
  private final byte categoryId;
  private final byte categoryCount;
  private final Parcelable tag;

  $AutoValue_IosNotificationRecord$Builder(IosNotificationRecord source) {
    this.id = source.getId();
    this.bundleId = source.getBundleId();
    this.notificationText = source.getNotificationText();
    this.title = source.getTitle();
    this.subtitle = source.getSubtitle();
    this.displayName = source.getDisplayName();
    this.creationTimeInMillis = source.getCreationTimeInMillis();
    this.deleted = source.isDeleted();
    this.eventId = source.getEventId();
    this.eventFlags = source.getEventFlags();
    this.categoryId = source.getCategoryId();
    this.categoryCount = source.getCategoryCount();
    this.tag = source.getTag();
  }

  @Override
  public void setDeleted(boolean deleted) {
    this.deleted = deleted;
  }

  @Override
  public void setEventId(byte eventId) {
    this.eventId = eventId;
  }

  @Override
  public IosNotificationRecord build() {
    // Each call passes the current values, in constructor order, to a new record; for example,
    // toBuilder followed by setDeleted(true) yields a record that matches the source in every
    // field except deleted, so the two records are not equal.
    return new AutoValue_IosNotificationRecord(id, bundleId, notificationText, title, subtitle,
        displayName, creationTimeInMillis, deleted, eventId, eventFlags, categoryId, categoryCount,
        tag);
  }
}
