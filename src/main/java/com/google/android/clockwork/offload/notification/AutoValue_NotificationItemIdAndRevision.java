/*
 * Immutable value holding a notification's revision, package name, source, key, tag and numeric
 * id. It has no equals or hashCode of its own, so it uses the parent's final versions, which leave
 * out the revision. toBuilder starts a NotificationItemIdAndRevisionBuilder from this instance.
 */
package com.google.android.clockwork.offload.notification;


public final class AutoValue_NotificationItemIdAndRevision extends NotificationItemIdAndRevision {

  public final long revision;

  public final String packageName;

  public final int source;

  public final String key;

  public final String tag;

  public final int id;

  /**
   * Nothing is checked here. The parent's equals calls equals on the package name and key, so
   * those two must be non-null when objects are compared.
   */
  public AutoValue_NotificationItemIdAndRevision(
      long revision,
      String packageName,
      int source,
      String key,
      String tag,
      int id) {
    this.revision = revision;
    this.packageName = packageName;
    this.source = source;
    this.key = key;
    this.tag = tag;
    this.id = id;
  }

  @Override
  public final long getRevision() {
    return revision;
  }

  @Override
  public final String getPackageName() {
    return packageName;
  }

  @Override
  public final int getSource() {
    return source;
  }

  @Override
  public final String getKey() {
    return key;
  }

  @Override
  public final String getTag() {
    return tag;
  }

  @Override
  public final int getId() {
    return id;
  }

  @Override
  public final NotificationItemIdAndRevisionBuilder toBuilder() {
    // The builder is seeded from this instance, for example to produce the same identity with a
    // new revision.
    return new NotificationItemIdAndRevisionBuilder(this);
  }

  @Override
  public final String toString() {
    // The revision appears here even though equality ignores it. A null key or tag prints as
    // "null".
    return "NotificationItemIdAndRevision{"
        + "revision=" + revision + ", "
        + "packageName=" + packageName + ", "
        + "source=" + source + ", "
        + "key=" + key + ", "
        + "tag=" + tag + ", "
        + "id=" + id
        + "}";
  }

}
