/*
 * An immutable key for media items. Two ids are equal exactly when both the package name and
 * isLocalSession match, and hashCode combines the same two fields, so a freshly built id finds an
 * existing map or set entry.
 */
package com.google.android.clockwork.home.media;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * Identifies a media item by its package and whether it comes from a local media session.
 */
public final class MediaItemId {
  private final String packageName;
  public final boolean isLocalSession;

  public MediaItemId(String packageName, boolean isLocalSession) {
    this.packageName = (String) checkNotNull(packageName);
    this.isLocalSession = isLocalSession;
  }

  @Override
  public String toString() {
    return String.format(
        "[package = %s isLocalSession = %s]", packageName, isLocalSession);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + packageName.hashCode();
    // For the same package, the local id's hash is the remote id's hash plus one.
    result = 31 * result + (isLocalSession ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    // instanceof also rejects null, returning false.
    if (!(o instanceof MediaItemId)) {
      return false;
    }

    MediaItemId m = (MediaItemId) o;
    return packageName.equals(m.packageName) && isLocalSession == m.isLocalSession;
  }
}
