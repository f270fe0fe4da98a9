/*
 * Collects the properties of a CwChannel one at a time and turns them into an immutable
 * AutoValue_CwChannel when build() is called. Each field uses a boxed or reference type so that
 * null means "not set yet". build() then reports every required property still missing in one
 * exception. Sound, vibrationPattern, group and extras are optional and pass through as null. The
 * copying constructor seeds the builder from an existing channel so toBuilder() can change a few
 * properties. Setters return this for chaining and can be called in any order; a later call
 * overwrites an earlier one.
 */
package com.google.android.libraries.wear.wcs.contract.notification.channel;

import android.net.Uri;
import android.os.Bundle;

final class AutoValue_CwChannel$Builder extends CwChannel$Builder {

  private CwChannelId id;
  /**
   * Boxed rather than primitive so that an unset flag stays null and is caught by build(), instead
   * of silently defaulting to false.
   */
  private Boolean defaultChannel;
  private CharSequence name;
  private Integer importance;
  private Boolean canBypassDnd;
  private Boolean hasSound;
  private Uri sound;
  private Boolean shouldShowLights;
  private Integer lightColor;
  private Boolean shouldVibrate;
  private long[] vibrationPattern;
  private Integer lockscreenVisibility;
  private Boolean canShowBadge;
  private String group;
  private Boolean deleted;
  private Bundle extras;

  /**
   * Every field starts null, so build() fails until all twelve required properties have been set.
   */
  public AutoValue_CwChannel$Builder() {
  }

  /**
   * The primitive getters autobox, so every required field ends up non-null and build() succeeds
   * without further setters. The array and Bundle references are stored as the getters return
   * them.
   */
  AutoValue_CwChannel$Builder(CwChannel source) {
    id = source.getId();
    defaultChannel = source.isDefaultChannel();
    name = source.getName();
    importance = source.getImportance();
    canBypassDnd = source.getCanBypassDnd();
    hasSound = source.getHasSound();
    sound = source.getSound();
    shouldShowLights = source.getShouldShowLights();
    lightColor = source.getLightColor();
    shouldVibrate = source.getShouldVibrate();
    vibrationPattern = source.getVibrationPattern();
    lockscreenVisibility = source.getLockscreenVisibility();
    canShowBadge = source.getCanShowBadge();
    group = source.getGroup();
    deleted = source.isDeleted();
    extras = source.getExtras();
  }

  @Override
  public CwChannel$Builder setId(CwChannelId id) {
    // Rejecting null here makes the failure point at the caller, not at a later build().
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    return this;
  }

  @Override
  public CwChannel$Builder setDefaultChannel(boolean defaultChannel) {
    this.defaultChannel = defaultChannel;
    return this;
  }

  @Override
  public CwChannel$Builder setName(CharSequence name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  @Override
  public CwChannel$Builder setImportance(int importance) {
    this.importance = importance;
    return this;
  }

  @Override
  public CwChannel$Builder setCanBypassDnd(boolean canBypassDnd) {
    this.canBypassDnd = canBypassDnd;
    return this;
  }

  @Override
  public CwChannel$Builder setHasSound(boolean hasSound) {
    this.hasSound = hasSound;
    return this;
  }

  /** The sound is optional; null means the channel has none. */
  @Override
  public CwChannel$Builder setSound(Uri sound) {
    this.sound = sound;
    return this;
  }

  @Override
  public CwChannel$Builder setShouldShowLights(boolean shouldShowLights) {
    this.shouldShowLights = shouldShowLights;
    return this;
  }

  @Override
  public CwChannel$Builder setLightColor(int lightColor) {
    this.lightColor = lightColor;
    return this;
  }

  @Override
  public CwChannel$Builder setShouldVibrate(boolean shouldVibrate) {
    this.shouldVibrate = shouldVibrate;
    return this;
  }

  @Override
  public CwChannel$Builder setVibrationPattern(long[] vibrationPattern) {
    // The reference is kept as given, not copied, so the built channel shares this array with the
    // caller.
    this.vibrationPattern = vibrationPattern;
    return this;
  }

  @Override
  public CwChannel$Builder setLockscreenVisibility(int lockscreenVisibility) {
    this.lockscreenVisibility = lockscreenVisibility;
    return this;
  }

  @Override
  public CwChannel$Builder setCanShowBadge(boolean canShowBadge) {
    this.canShowBadge = canShowBadge;
    return this;
  }

  @Override
  public CwChannel$Builder setGroup(String group) {
    this.group = group;
    return this;
  }

  @Override
  public CwChannel$Builder setDeleted(boolean deleted) {
    this.deleted = deleted;
    return this;
  }

  @Override
  public CwChannel$Builder setExtras(Bundle extras) {
    this.extras = extras;
    return this;
  }

  @Override
  public CwChannel build() {
    // Names are appended with a leading space. For example, with only id and name unset the
    // message becomes "Missing required properties: id name".
    String missing = "";
    if (id == null) {
      missing += " id";
    }
    if (defaultChannel == null) {
      missing += " defaultChannel";
    }
    if (name == null) {
      missing += " name";
    }
    if (importance == null) {
      missing += " importance";
    }
    if (canBypassDnd == null) {
      missing += " canBypassDnd";
    }
    if (hasSound == null) {
      missing += " hasSound";
    }
    if (shouldShowLights == null) {
      missing += " shouldShowLights";
    }
    if (lightColor == null) {
      missing += " lightColor";
    }
    if (shouldVibrate == null) {
      missing += " shouldVibrate";
    }
    if (lockscreenVisibility == null) {
      missing += " lockscreenVisibility";
    }
    if (canShowBadge == null) {
      missing += " canShowBadge";
    }
    if (deleted == null) {
      missing += " deleted";
    }
    // All gaps are checked before throwing, so one exception lists every missing property rather
    // than just the first.
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxing the required wrappers here cannot throw, since each was checked non-null above. The
    // four optional values may still be null.
    return new AutoValue_CwChannel(
        id,
        defaultChannel,
        name,
        importance,
        canBypassDnd,
        hasSound,
        sound,
        shouldShowLights,
        lightColor,
        shouldVibrate,
        vibrationPattern,
        lockscreenVisibility,
        canShowBadge,
        group,
        deleted,
        extras);
  }

}
