/*
 * Immutable value for one custom media action, made of an action string, a display name and an
 * icon. The constructor rejects a null in any of the three. Equality and hashing use all three
 * fields, so two instances with equal fields are interchangeable in sets and maps. Instances are
 * created through the builder.
 */
package com.google.android.clockwork.home.media;

import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

import com.google.common.base.Preconditions;

/**
 * A singular, custom action.
 */
final class CustomActionData {
  public final String action;
  public final String name;
  public final BitmapDrawable icon;

  CustomActionData(
      String action,
      String name,
      BitmapDrawable icon) {
    this.action = (String) Preconditions.checkNotNull(action);
    this.name = (String) Preconditions.checkNotNull(name);
    this.icon = (BitmapDrawable) Preconditions.checkNotNull(icon);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof CustomActionData)) {
      return false;
    } else {
      CustomActionData otherActionData = (CustomActionData) other;
      return Objects.equals(action, otherActionData.action)
          && Objects.equals(name, otherActionData.name)
          && otherActionData.icon.equals(icon);
    }
  }

  @Override
  public int hashCode() {
    // Standard 17/31 combination: 17 * 31 = 527, so the result is ((17 * 31 + a) * 31 + n) * 31 +
    // i, where a, n and i are the three field hashes.
    return (((action.hashCode() + 527) * 31) + name.hashCode()) * 31 + icon.hashCode();
  }

  @Override
  public String toString() {
    String valueOf = String.valueOf(this.action);
    String valueOf2 = String.valueOf(this.name);
    String valueOf3 = String.valueOf(this.icon);
    // 22 is the total length of the fixed text appended below (8 + 7 + 6 + 1), so the builder
    // starts large enough for the whole string.
    StringBuilder sb = new StringBuilder(valueOf.length() + 22 + valueOf2.length() + valueOf3.length());
    sb.append("[action=");
    sb.append(valueOf);
    sb.append(", name=");
    sb.append(valueOf2);
    sb.append(" icon=");
    sb.append(valueOf3);
    sb.append("]");
    return sb.toString();
  }

  /**
   * Creates a new {@link CustomActionData$Builder} instance.
   */
  static CustomActionData$Builder builder() {
    return new CustomActionData$Builder();
  }
}
