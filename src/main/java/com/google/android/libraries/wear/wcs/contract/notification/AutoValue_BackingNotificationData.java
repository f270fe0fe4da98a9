/*
 * Holds an immutable snapshot of eight notification properties, set once through the constructor
 * and read back through getters. The value methods treat it as a value, not an identity: equals,
 * hashCode and toString all compare, hash or print the same eight fields. The vibration pattern
 * array is compared and hashed by its elements, and the string list is the one property the
 * constructor requires to be non-null.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;


final class AutoValue_BackingNotificationData extends BackingNotificationData {

  private final int flags;

  /**
   * May be null, because the constructor does not check it; Arrays.equals and Arrays.hashCode both
   * accept null, and two null patterns compare equal.
   */
  private final long[] requestedVibrate;

  private final int notificationDefaults;

  private final int notificationColor;

  private final boolean messagingStyle;

  /**
   * Never null once constructed, so equals and hashCode can call methods on it directly.
   */
  private final ImmutableList remoteViewStrings;

  private final boolean hasCustomNotificationSound;

  private final boolean startScrollBottomRequested;

  public AutoValue_BackingNotificationData(
      int flags,
      long[] requestedVibrate,
      int notificationDefaults,
      int notificationColor,
      boolean messagingStyle,
      ImmutableList remoteViewStrings,
      boolean hasCustomNotificationSound,
      boolean startScrollBottomRequested) {
    this.flags = flags;
    this.requestedVibrate = requestedVibrate;
    this.notificationDefaults = notificationDefaults;
    this.notificationColor = notificationColor;
    this.messagingStyle = messagingStyle;
    // Rejects a missing list here, so the failure is an NPE with a clear message at construction
    // rather than later inside equals or hashCode.
    if (remoteViewStrings == null) {
      throw new NullPointerException("Null remoteViewStrings");
    }
    this.remoteViewStrings = remoteViewStrings;
    this.hasCustomNotificationSound = hasCustomNotificationSound;
    this.startScrollBottomRequested = startScrollBottomRequested;
  }

  @Override
  public int getFlags() {
    return flags;
  }

  @Override
  public long[] getRequestedVibrate() {
    return requestedVibrate;
  }

  @Override
  public int getNotificationDefaults() {
    return notificationDefaults;
  }

  @Override
  public int getNotificationColor() {
    return notificationColor;
  }

  @Override
  public boolean isMessagingStyle() {
    return messagingStyle;
  }

  @Override
  public ImmutableList getRemoteViewStrings() {
    return remoteViewStrings;
  }

  @Override
  public boolean isHasCustomNotificationSound() {
    return hasCustomNotificationSound;
  }

  @Override
  public boolean isStartScrollBottomRequested() {
    return startScrollBottomRequested;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the vibration pattern element by element, for example [0, 100, 200],
    // or null when no array was given.
    return "BackingNotificationData{"
        + "flags=" + flags + ", "
        + "requestedVibrate=" + Arrays.toString(requestedVibrate) + ", "
        + "notificationDefaults=" + notificationDefaults + ", "
        + "notificationColor=" + notificationColor + ", "
        + "messagingStyle=" + messagingStyle + ", "
        + "remoteViewStrings=" + remoteViewStrings + ", "
        + "hasCustomNotificationSound=" + hasCustomNotificationSound + ", "
        + "startScrollBottomRequested=" + startScrollBottomRequested
        + "}";
  }

  /**
   * Accepts any BackingNotificationData, not only this class, and compares every field through the
   * other object's getters; the list is compared with its own equals, so a null list from another
   * implementation gives false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BackingNotificationData) {
      BackingNotificationData that = (BackingNotificationData) o;
      // When the other object is this same class, the array field is read directly instead of
      // going through the getter; Arrays.equals then compares length and elements.
      return this.flags == that.getFlags()
          && Arrays.equals(this.requestedVibrate,
              (that instanceof AutoValue_BackingNotificationData)
                  ? ((AutoValue_BackingNotificationData) that).requestedVibrate
                  : that.getRequestedVibrate())
          && this.notificationDefaults == that.getNotificationDefaults()
          && this.notificationColor == that.getNotificationColor()
          && this.messagingStyle == that.isMessagingStyle()
          && this.remoteViewStrings.equals(that.getRemoteViewStrings())
          && this.hasCustomNotificationSound == that.isHasCustomNotificationSound()
          && this.startScrollBottomRequested == that.isStartScrollBottomRequested();
    }
    return false;
  }

  /**
   * Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in that
   * field's hash; int overflow simply wraps. Booleans add 1231 or 1237, the values
   * Boolean.hashCode uses, and the array adds Arrays.hashCode, so equal objects give equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= flags;
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(requestedVibrate);
    h$ *= 1000003;
    h$ ^= notificationDefaults;
    h$ *= 1000003;
    h$ ^= notificationColor;
    h$ *= 1000003;
    h$ ^= messagingStyle ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= remoteViewStrings.hashCode();
    h$ *= 1000003;
    h$ ^= hasCustomNotificationSound ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= startScrollBottomRequested ? 1231 : 1237;
    return h$;
  }

}
