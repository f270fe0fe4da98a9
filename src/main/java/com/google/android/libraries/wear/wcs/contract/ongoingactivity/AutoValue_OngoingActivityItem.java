/*
 * Immutable value pairing an OngoingActivityId with a Bundle of activity data, the instance
 * OngoingActivityItem.create builds. Equality, hash and text form all cover both fields, and both
 * must be non-null.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.os.Bundle;

final class AutoValue_OngoingActivityItem extends OngoingActivityItem {
  private final Bundle ongoingActivityData;
  private final OngoingActivityId ongoingActivityId;

  /**
   * The id is checked first, so when both arguments are null the message names ongoingActivityId;
   * either null throws NullPointerException.
   */
  public AutoValue_OngoingActivityItem(OngoingActivityId ongoingActivityId, Bundle ongoingActivityData) {
    if (ongoingActivityId != null) {
      this.ongoingActivityId = ongoingActivityId;
      if (ongoingActivityData != null) {
        this.ongoingActivityData = ongoingActivityData;
        return;
      }
      throw new NullPointerException("Null ongoingActivityData");
    }
    throw new NullPointerException("Null ongoingActivityId");
  }

  @Override
  public int hashCode() {
    // Combines the id hash and the Bundle hash with the multiplier 1000003, the same pair equals
    // compares.
    return ((this.ongoingActivityId.hashCode() ^ 1000003) * 1000003)
        ^ this.ongoingActivityData.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OngoingActivityItem) {
      OngoingActivityItem that = (OngoingActivityItem) o;
      // Bundle keeps Object's identity-based equals, so the data part matches only when both items
      // hold the same Bundle instance, not merely equal contents.
      if (this.ongoingActivityId.equals(that.getOngoingActivityId())
          && this.ongoingActivityData.equals(that.getOngoingActivityData())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Bundle getOngoingActivityData() {
    return this.ongoingActivityData;
  }

  @Override
  public OngoingActivityId getOngoingActivityId() {
    return this.ongoingActivityId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OngoingActivityItem{");
    sb.append("ongoingActivityId=");
    sb.append(this.ongoingActivityId);
    sb.append(", ");
    sb.append("ongoingActivityData=");
    sb.append(this.ongoingActivityData);
    sb.append("}");
    return sb.toString();
  }
}
