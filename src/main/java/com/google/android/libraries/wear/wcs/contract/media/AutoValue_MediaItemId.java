/*
 * Immutable MediaItemId pairing a required package name with a local-session flag; equals and
 * hashCode cover both fields.
 */
package com.google.android.libraries.wear.wcs.contract.media;

final class AutoValue_MediaItemId extends MediaItemId {

  private final String packageName;
  private final boolean localSession;

  public AutoValue_MediaItemId(
      String packageName,
      boolean localSession) {
    // Only packageName is checked, since the boolean cannot be null.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    }
    this.packageName = packageName;
    this.localSession = localSession;
  }

  @Override
  public String getPackageName() {
    return packageName;
  }

  @Override
  public boolean isLocalSession() {
    return localSession;
  }

  @Override
  public String toString() {
    return "MediaItemId{"
        + "packageName=" + packageName + ", "
        + "localSession=" + localSession
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any MediaItemId by package name and flag, read through its accessors.
    if (o instanceof MediaItemId) {
      MediaItemId that = (MediaItemId) o;
      return this.packageName.equals(that.getPackageName())
          && this.localSession == that.isLocalSession();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= packageName.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= localSession ? 1231 : 1237;
    return h;
  }

}
