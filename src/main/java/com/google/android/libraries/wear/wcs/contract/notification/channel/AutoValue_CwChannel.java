/*
 * Holds one notification channel's settings as sixteen final fields, each returned unchanged by
 * its getter. Instances come from the builder's build(), which guarantees that id and name are
 * non-null. equals() and hashCode() dereference those two fields without null checks, relying on
 * that guarantee. Both methods cover all sixteen properties and treat the vibration pattern by
 * content. toBuilder() goes back to a mutable builder seeded with the same values.
 */
package com.google.android.libraries.wear.wcs.contract.notification.channel;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

final class AutoValue_CwChannel extends CwChannel {

  private final CwChannelId id;
  private final boolean defaultChannel;
  private final CharSequence name;
  private final int importance;
  private final boolean canBypassDnd;
  private final boolean hasSound;
  private final Uri sound;
  private final boolean shouldShowLights;
  private final int lightColor;
  private final boolean shouldVibrate;
  /**
   * The array held here is the one passed to the constructor. getVibrationPattern() returns that
   * same array, so callers can see and change its contents.
   */
  private final long[] vibrationPattern;
  private final int lockscreenVisibility;
  private final boolean canShowBadge;
  private final String group;
  private final boolean deleted;
  private final Bundle extras;

  /**
   * No null checks happen here; required values are enforced by the builder before this
   * constructor is reached.
   */
  AutoValue_CwChannel(
      CwChannelId id,
      boolean defaultChannel,
      CharSequence name,
      int importance,
      boolean canBypassDnd,
      boolean hasSound,
      Uri sound,
      boolean shouldShowLights,
      int lightColor,
      boolean shouldVibrate,
      long[] vibrationPattern,
      int lockscreenVisibility,
      boolean canShowBadge,
      String group,
      boolean deleted,
      Bundle extras) {
    this.id = id;
    this.defaultChannel = defaultChannel;
    this.name = name;
    this.importance = importance;
    this.canBypassDnd = canBypassDnd;
    this.hasSound = hasSound;
    this.sound = sound;
    this.shouldShowLights = shouldShowLights;
    this.lightColor = lightColor;
    this.shouldVibrate = shouldVibrate;
    this.vibrationPattern = vibrationPattern;
    this.lockscreenVisibility = lockscreenVisibility;
    this.canShowBadge = canShowBadge;
    this.group = group;
    this.deleted = deleted;
    this.extras = extras;
  }

  @Override
  public CwChannelId getId() {
    return id;
  }

  @Override
  public boolean isDefaultChannel() {
    return defaultChannel;
  }

  @Override
  public CharSequence getName() {
    return name;
  }

  @Override
  public int getImportance() {
    return importance;
  }

  @Override
  public boolean getCanBypassDnd() {
    return canBypassDnd;
  }

  @Override
  public boolean getHasSound() {
    return hasSound;
  }

  @Override
  public Uri getSound() {
    return sound;
  }

  @Override
  public boolean getShouldShowLights() {
    return shouldShowLights;
  }

  @Override
  public int getLightColor() {
    return lightColor;
  }

  @Override
  public boolean getShouldVibrate() {
    return shouldVibrate;
  }

  @Override
  public long[] getVibrationPattern() {
    return vibrationPattern;
  }

  @Override
  public int getLockscreenVisibility() {
    return lockscreenVisibility;
  }

  @Override
  public boolean getCanShowBadge() {
    return canShowBadge;
  }

  @Override
  public String getGroup() {
    return group;
  }

  @Override
  public boolean isDeleted() {
    return deleted;
  }

  @Override
  public Bundle getExtras() {
    return extras;
  }

  @Override
  public String toString() {
    // Arrays.toString prints the pattern's contents, such as "[0, 100]", instead of the array's
    // identity.
    return "CwChannel{"
        + "id=" + id + ", "
        + "defaultChannel=" + defaultChannel + ", "
        + "name=" + name + ", "
        + "importance=" + importance + ", "
        + "canBypassDnd=" + canBypassDnd + ", "
        + "hasSound=" + hasSound + ", "
        + "sound=" + sound + ", "
        + "shouldShowLights=" + shouldShowLights + ", "
        + "lightColor=" + lightColor + ", "
        + "shouldVibrate=" + shouldVibrate + ", "
        + "vibrationPattern=" + Arrays.toString(vibrationPattern) + ", "
        + "lockscreenVisibility=" + lockscreenVisibility + ", "
        + "canShowBadge=" + canShowBadge + ", "
        + "group=" + group + ", "
        + "deleted=" + deleted + ", "
        + "extras=" + extras
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // Accepts any CwChannel and reads the other side through its getters, so it can match
    // implementations other than this class.
    if (o instanceof CwChannel) {
      CwChannel that = (CwChannel) o;
      // For sound, group and extras, two nulls count as equal. vibrationPattern is compared by
      // content with Arrays.equals, and when the other object is this class its field is read
      // directly instead of through the getter.
      return this.id.equals(that.getId())
          && this.defaultChannel == that.isDefaultChannel()
          && this.name.equals(that.getName())
          && this.importance == that.getImportance()
          && this.canBypassDnd == that.getCanBypassDnd()
          && this.hasSound == that.getHasSound()
          && (this.sound == null ? that.getSound() == null : this.sound.equals(that.getSound()))
          && this.shouldShowLights == that.getShouldShowLights()
          && this.lightColor == that.getLightColor()
          && this.shouldVibrate == that.getShouldVibrate()
          && Arrays.equals(this.vibrationPattern, (that instanceof AutoValue_CwChannel) ? ((AutoValue_CwChannel) that).vibrationPattern : that.getVibrationPattern())
          && this.lockscreenVisibility == that.getLockscreenVisibility()
          && this.canShowBadge == that.getCanShowBadge()
          && (this.group == null ? that.getGroup() == null : this.group.equals(that.getGroup()))
          && this.deleted == that.isDeleted()
          && (this.extras == null ? that.getExtras() == null : this.extras.equals(that.getExtras()));
    }
    // Also reached for null, since instanceof is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next property's hash, letting int overflow
    // wrap. After the first multiply h$ is 1000003, before id's hash is mixed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h$ ^= defaultChannel ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= importance;
    h$ *= 1000003;
    h$ ^= canBypassDnd ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasSound ? 1231 : 1237;
    h$ *= 1000003;
    // A null optional property contributes 0, matching equals() treating two nulls as equal.
    h$ ^= (sound == null) ? 0 : sound.hashCode();
    h$ *= 1000003;
    h$ ^= shouldShowLights ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= lightColor;
    h$ *= 1000003;
    h$ ^= shouldVibrate ? 1231 : 1237;
    h$ *= 1000003;
    // Content-based hashing, so it agrees with the Arrays.equals comparison in equals(); a null
    // array hashes to 0.
    h$ ^= Arrays.hashCode(this.vibrationPattern);
    h$ *= 1000003;
    h$ ^= lockscreenVisibility;
    h$ *= 1000003;
    h$ ^= canShowBadge ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (group == null) ? 0 : group.hashCode();
    h$ *= 1000003;
    h$ ^= deleted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (extras == null) ? 0 : extras.hashCode();
    return h$;
  }

  @Override
  public CwChannel$Builder toBuilder() {
    // A channel built from this builder without changes equals this one, since every property is
    // copied across.
    return new AutoValue_CwChannel$Builder(this);
  }

}
