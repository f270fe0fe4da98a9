/*
 * Immutable value holding a package name and an int id, the concrete type OngoingActivityId.create
 * returns.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

final class AutoValue_OngoingActivityId extends OngoingActivityId {
  private final int id;
  private final String packageName;

  /**
   * A null packageName throws NullPointerException before any field is stored; id may be any int,
   * including 0 or negative.
   */
  public AutoValue_OngoingActivityId(String packageName, int id) {
    if (packageName != null) {
      this.packageName = packageName;
      this.id = id;
      return;
    }
    throw new NullPointerException("Null packageName");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any OngoingActivityId through its getters, not only this class.
    if (o instanceof OngoingActivityId) {
      OngoingActivityId that = (OngoingActivityId) o;
      if (this.packageName.equals(that.getPackageName()) && this.id == that.getId()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public String getPackageName() {
    return this.packageName;
  }

  @Override
  public int hashCode() {
    // Mixes the package name hash and the id with the multiplier 1000003, over the same two fields
    // equals compares.
    return ((1000003 ^ this.packageName.hashCode()) * 1000003) ^ this.id;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("OngoingActivityId{");
    sb.append("packageName=");
    sb.append(this.packageName);
    sb.append(", ");
    sb.append("id=");
    sb.append(this.id);
    sb.append("}");
    return sb.toString();
  }
}
