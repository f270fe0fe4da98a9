/*
 * Immutable value for a notification's display content (texts, icons, actions, content intent) and
 * its alert settings (sound, vibration, importance). Every value is exposed both through its
 * getter and as a public final field. toBuilder hands this instance to a
 * NotificationItemDataBuilder so that a changed copy can be made. equals and hashCode cover all
 * eighteen fields. The action list is compared element by element, and the vibration array by
 * content. App name, title and text must be non-null. The other reference fields may be null.
 */
package com.google.android.clockwork.offload.notification;

import com.google.common.collect.ImmutableList;
import android.graphics.drawable.Icon;

import java.util.Arrays;

import com.google.common.collect.Iterables;

public final class AutoValue_NotificationItemData extends NotificationItemData {

  public final long postTime;

  public final int flags;

  public final String summaryText;

  public final String appName;

  public final String title;

  public final String text;

  public final NotificationActionId contentIntent;

  public final Icon appIcon;

  public final Icon smallIcon;

  public final Icon largeIcon;

  public final Icon bigPicture;

  /**
   * This is a raw ImmutableList, so the element type is not enforced here. Equality depends on
   * element order.
   */
  public final ImmutableList actions;

  public final boolean hasPresented;

  public final boolean shouldOnlyAlertOnce;

  public final boolean hasSound;

  public final boolean shouldVibrate;

  /**
   * The array is stored and returned as the same reference, with no copy. Changing its contents
   * through the getter changes this object's equals and hashCode results.
   */
  public final long[] vibrationPattern;

  public final int importance;

  /**
   * No field is checked. A null appName, title or text is only caught later, when equals, hashCode
   * or toString dereferences it.
   */
  public AutoValue_NotificationItemData(
      long postTime,
      int flags,
      String summaryText,
      String appName,
      String title,
      String text,
      NotificationActionId contentIntent,
      Icon appIcon,
      Icon smallIcon,
      Icon largeIcon,
      Icon bigPicture,
      ImmutableList actions,
      boolean hasPresented,
      boolean shouldOnlyAlertOnce,
      boolean hasSound,
      boolean shouldVibrate,
      long[] vibrationPattern,
      int importance) {
    this.postTime = postTime;
    this.flags = flags;
    this.summaryText = summaryText;
    this.appName = appName;
    this.title = title;
    this.text = text;
    this.contentIntent = contentIntent;
    this.appIcon = appIcon;
    this.smallIcon = smallIcon;
    this.largeIcon = largeIcon;
    this.bigPicture = bigPicture;
    this.actions = actions;
    this.hasPresented = hasPresented;
    this.shouldOnlyAlertOnce = shouldOnlyAlertOnce;
    this.hasSound = hasSound;
    this.shouldVibrate = shouldVibrate;
    this.vibrationPattern = vibrationPattern;
    this.importance = importance;
  }

  @Override
  public final long getPostTime() {
    return postTime;
  }

  @Override
  public final int getFlags() {
    return flags;
  }

  @Override
  public final String getSummaryText() {
    return summaryText;
  }

  @Override
  public final String getAppName() {
    return appName;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final String getText() {
    return text;
  }

  @Override
  public final NotificationActionId getContentIntent() {
    return contentIntent;
  }

  @Override
  public final Icon getAppIcon() {
    return appIcon;
  }

  @Override
  public final Icon getSmallIcon() {
    return smallIcon;
  }

  @Override
  public final Icon getLargeIcon() {
    return largeIcon;
  }

  @Override
  public final Icon getBigPicture() {
    return bigPicture;
  }

  @Override
  public final ImmutableList getActions() {
    return actions;
  }

  @Override
  public final boolean getHasPresented() {
    return hasPresented;
  }

  @Override
  public final boolean getShouldOnlyAlertOnce() {
    return shouldOnlyAlertOnce;
  }

  @Override
  public final boolean getHasSound() {
    return hasSound;
  }

  @Override
  public final boolean getShouldVibrate() {
    return shouldVibrate;
  }

  @Override
  public final long[] getVibrationPattern() {
    return vibrationPattern;
  }

  @Override
  public final int getImportance() {
    return importance;
  }

  @Override
  public final NotificationItemDataBuilder toBuilder() {
    // The builder receives this instance, so the copy starts from these values and this object
    // itself stays unchanged.
    return new NotificationItemDataBuilder(this);
  }

  @Override
  public final String toString() {
    // String.valueOf prints "null" for the nullable references. Arrays.toString prints the
    // pattern's contents, such as [0, 200], rather than the array identity, and prints "null" when
    // there is no pattern.
    String contentIntentString = String.valueOf(contentIntent);
    String appIconString = String.valueOf(appIcon);
    String smallIconString = String.valueOf(smallIcon);
    String largeIconString = String.valueOf(largeIcon);
    String bigPictureString = String.valueOf(bigPicture);
    String actionsString = String.valueOf(actions);
    String vibrationPatternString = Arrays.toString(vibrationPattern);
    return "NotificationItemData{"
        + "postTime=" + postTime + ", "
        + "flags=" + flags + ", "
        + "summaryText=" + summaryText + ", "
        + "appName=" + appName + ", "
        + "title=" + title + ", "
        + "text=" + text + ", "
        + "contentIntent=" + contentIntentString + ", "
        + "appIcon=" + appIconString + ", "
        + "smallIcon=" + smallIconString + ", "
        + "largeIcon=" + largeIconString + ", "
        + "bigPicture=" + bigPictureString + ", "
        + "actions=" + actionsString + ", "
        + "hasPresented=" + hasPresented + ", "
        + "shouldOnlyAlertOnce=" + shouldOnlyAlertOnce + ", "
        + "hasSound=" + hasSound + ", "
        + "shouldVibrate=" + shouldVibrate + ", "
        + "vibrationPattern=" + vibrationPatternString + ", "
        + "importance=" + importance
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationItemData) {
      NotificationItemData that = (NotificationItemData) o;
      // Nullable fields are equal when both sides are null or when equals says so. Actions are
      // compared with Iterables.elementsEqual: same length and equal elements in the same order,
      // whatever the list class. The extra null check stops a non-null list from matching a null
      // one. The vibration patterns are compared by content with Arrays.equals, which also treats
      // two null arrays as equal.
      return (this.postTime == that.getPostTime())
          && (this.flags == that.getFlags())
          && (this.summaryText == null ? that.getSummaryText() == null : this.summaryText.equals(that.getSummaryText()))
          && (this.appName.equals(that.getAppName()))
          && (this.title.equals(that.getTitle()))
          && (this.text.equals(that.getText()))
          && (this.contentIntent == null ? that.getContentIntent() == null : this.contentIntent.equals(that.getContentIntent()))
          && (this.appIcon == null ? that.getAppIcon() == null : this.appIcon.equals(that.getAppIcon()))
          && (this.smallIcon == null ? that.getSmallIcon() == null : this.smallIcon.equals(that.getSmallIcon()))
          && (this.largeIcon == null ? that.getLargeIcon() == null : this.largeIcon.equals(that.getLargeIcon()))
          && (this.bigPicture == null ? that.getBigPicture() == null : this.bigPicture.equals(that.getBigPicture()))
          && (this.actions == null ? that.getActions() == null : (that.getActions() != null && Iterables.elementsEqual(this.actions, that.getActions())))
          && (this.hasPresented == that.getHasPresented())
          && (this.shouldOnlyAlertOnce == that.getShouldOnlyAlertOnce())
          && (this.hasSound == that.getHasSound())
          && (this.shouldVibrate == that.getShouldVibrate())
          // Reads the other array directly when possible instead of going through the getter.
          && (Arrays.equals(this.vibrationPattern, that instanceof AutoValue_NotificationItemData ? ((AutoValue_NotificationItemData) that).vibrationPattern : that.getVibrationPattern()))
          && (this.importance == that.getImportance());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The 64-bit post time is folded into 32 bits by XOR-ing its high and low halves, as
    // Long.hashCode does. For example, 2^32 + 5 gives 1 XOR 5 = 4 after the cast.
    h$ ^= (int) ((postTime >>> 32) ^ postTime);
    h$ *= 1000003;
    h$ ^= flags;
    h$ *= 1000003;
    h$ ^= (summaryText == null) ? 0 : this.summaryText.hashCode();
    h$ *= 1000003;
    h$ ^= this.appName.hashCode();
    h$ *= 1000003;
    h$ ^= this.title.hashCode();
    h$ *= 1000003;
    h$ ^= this.text.hashCode();
    h$ *= 1000003;
    h$ ^= (contentIntent == null) ? 0 : this.contentIntent.hashCode();
    h$ *= 1000003;
    h$ ^= (appIcon == null) ? 0 : this.appIcon.hashCode();
    h$ *= 1000003;
    h$ ^= (smallIcon == null) ? 0 : this.smallIcon.hashCode();
    h$ *= 1000003;
    h$ ^= (largeIcon == null) ? 0 : this.largeIcon.hashCode();
    h$ *= 1000003;
    h$ ^= (bigPicture == null) ? 0 : this.bigPicture.hashCode();
    h$ *= 1000003;
    // The list's own hashCode depends only on its elements in order, which matches the
    // element-wise comparison in equals. A null list adds 0.
    h$ ^= (actions == null) ? 0 : this.actions.hashCode();
    h$ *= 1000003;
    h$ ^= hasPresented ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldOnlyAlertOnce ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasSound ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldVibrate ? 1231 : 1237;
    h$ *= 1000003;
    // Arrays.hashCode hashes the contents and returns 0 for a null array, matching the content
    // comparison with Arrays.equals.
    h$ ^= Arrays.hashCode(this.vibrationPattern);
    h$ *= 1000003;
    h$ ^= importance;
    return h$;
  }

}
