/*
 * Immutable pair of a notification's identity-and-revision and its content data, with equality and
 * hashing made from both parts. Both parts must be non-null, because every method calls them
 * directly.
 */
package com.google.android.clockwork.offload.notification;

public final class AutoValue_NotificationItem extends NotificationItem {

  private final NotificationItemIdAndRevision idAndRevision;

  private final NotificationItemData data;

  public AutoValue_NotificationItem(
      NotificationItemIdAndRevision idAndRevision,
      NotificationItemData data) {
    this.idAndRevision = idAndRevision;
    this.data = data;
  }

  @Override
  public final NotificationItemIdAndRevision getIdAndRevision() {
    return idAndRevision;
  }

  @Override
  public final NotificationItemData getData() {
    return data;
  }

  @Override
  public final String toString() {
    // toString is called on both parts, so a null part would throw here.
    return "NotificationItem{"
        + "idAndRevision=" + idAndRevision.toString() + ", "
        + "data=" + data.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationItem) {
      NotificationItem that = (NotificationItem) o;
      // This delegates to NotificationItemIdAndRevision.equals, which leaves out the revision. Two
      // items that differ only in revision, with equal data, are therefore equal.
      return (this.idAndRevision.equals(that.getIdAndRevision()))
          && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The identity-and-revision hash also leaves out the revision, which keeps this hash
    // consistent with equals.
    h$ ^= this.idAndRevision.hashCode();
    h$ *= 1000003;
    h$ ^= this.data.hashCode();
    return h$;
  }

}
