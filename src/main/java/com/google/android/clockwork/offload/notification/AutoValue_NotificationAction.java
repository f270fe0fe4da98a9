/*
 * Immutable value holding a notification action's id, title and optional remote input, with
 * equality by value. The constructor stores the references as given. equals, hashCode and toString
 * call methods on the id and title directly, so both must be non-null. The remote input may be
 * null, and each of the three methods handles that case.
 */
package com.google.android.clockwork.offload.notification;

public final class AutoValue_NotificationAction extends NotificationAction {

  private final NotificationActionId actionId;

  private final String actionTitle;

  private final NotificationRemoteInput remoteInput;

  public AutoValue_NotificationAction(
      NotificationActionId actionId,
      String actionTitle,
      NotificationRemoteInput remoteInput) {
    this.actionId = actionId;
    this.actionTitle = actionTitle;
    this.remoteInput = remoteInput;
  }

  @Override
  public final NotificationActionId getActionId() {
    return actionId;
  }

  @Override
  public final String getActionTitle() {
    return actionTitle;
  }

  @Override
  public final NotificationRemoteInput getRemoteInput() {
    return remoteInput;
  }

  @Override
  public final String toString() {
    NotificationRemoteInput remoteInput = this.remoteInput;
    // String.valueOf prints "null" for a missing remote input instead of calling toString on it.
    return "NotificationAction{"
        + "actionId=" + actionId.toString() + ", "
        + "actionTitle=" + actionTitle + ", "
        + "notificationRemoteInput=" + String.valueOf(remoteInput)
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NotificationAction counts, not just this class, and it is compared through its getters,
    // so equality holds across implementations.
    if (o instanceof NotificationAction) {
      NotificationAction that = (NotificationAction) o;
      return (this.actionId.equals(that.getActionId()))
          && (this.actionTitle.equals(that.getActionTitle()))
          && (this.remoteInput == null ? that.getRemoteInput() == null : this.remoteInput.equals(that.getRemoteInput()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing in the
    // field's hash. A null remote input adds 0, which keeps two actions without input, equal under
    // equals, at the same hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.actionId.hashCode();
    h$ *= 1000003;
    h$ ^= this.actionTitle.hashCode();
    h$ *= 1000003;
    h$ ^= (remoteInput == null) ? 0 : this.remoteInput.hashCode();
    return h$;
  }

}
