/*
 * Immutable value identifying one notification action by an intent id, two flags and an index,
 * with equality over all four fields. The intent id may be null, and equals, hashCode and toString
 * each allow for that. The flags and index are primitives, so they are compared with ==.
 */
package com.google.android.clockwork.offload.notification;

public final class AutoValue_NotificationActionId extends NotificationActionId {

  private final String intentId;

  private final boolean wearableAction;

  private final boolean contentIntent;

  private final int actionIndex;

  public AutoValue_NotificationActionId(
      String intentId,
      boolean wearableAction,
      boolean contentIntent,
      int actionIndex) {
    this.intentId = intentId;
    this.wearableAction = wearableAction;
    this.contentIntent = contentIntent;
    this.actionIndex = actionIndex;
  }

  @Override
  public final String getIntentId() {
    return intentId;
  }

  @Override
  public final boolean isWearableAction() {
    return wearableAction;
  }

  @Override
  public final boolean isContentIntent() {
    return contentIntent;
  }

  @Override
  public final int getActionIndex() {
    return actionIndex;
  }

  @Override
  public final String toString() {
    return "NotificationActionId{"
        + "intentId=" + intentId + ", "
        + "wearableAction=" + wearableAction + ", "
        + "contentIntent=" + contentIntent + ", "
        + "actionIndex=" + actionIndex
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationActionId) {
      NotificationActionId that = (NotificationActionId) o;
      // A null intent id equals only another null intent id. Otherwise String.equals decides.
      return (this.intentId == null ? that.getIntentId() == null : this.intentId.equals(that.getIntentId()))
          && (this.wearableAction == that.isWearableAction())
          && (this.contentIntent == that.isContentIntent())
          && (this.actionIndex == that.getActionIndex());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (intentId == null) ? 0 : this.intentId.hashCode();
    h$ *= 1000003;
    // Booleans mix in as 1231 for true or 1237 for false, the same values Boolean.hashCode uses,
    // so the two states give different hashes.
    h$ ^= wearableAction ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= contentIntent ? 1231 : 1237;
    h$ *= 1000003;
    // The index is XOR-ed in as is. For example, index 3 flips the two lowest bits of the running
    // value.
    h$ ^= actionIndex;
    return h$;
  }

}
