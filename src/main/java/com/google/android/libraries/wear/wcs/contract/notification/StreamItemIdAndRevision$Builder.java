/*
 * Gathers the seven fields of a StreamItemIdAndRevision through chainable setters and passes
 * itself to the package-private constructor in build(). Only the package name is mandatory, and
 * every other field keeps its Java default of null or 0 unless it is set. Outside code gets
 * instances from StreamItemIdAndRevision.newBuilder.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

/** Create a new StreamItemIdAndRevision. */
public final class StreamItemIdAndRevision$Builder {

  String packageName;
  /**
   * Records that setPackageName was called, whatever value it was given; build() checks this flag
   * and not the field.
   */
  private boolean setPackageNameCalled;

  String tag;

  int id;

  /** Optional notification key. */
  String notifKey;

  long revision;

  long originalRevision;

  /** Number of times a notification is updated. */
  int updateCount;

  /**
   * Package-private, so code outside the package obtains builders through
   * StreamItemIdAndRevision.newBuilder.
   */
  StreamItemIdAndRevision$Builder() {}

  public StreamItemIdAndRevision$Builder setPackageName(String packageName) {
    this.packageName = packageName;
    setPackageNameCalled = true;
    return this;
  }

  public StreamItemIdAndRevision$Builder setTag(String tag) {
    this.tag = tag;
    return this;
  }

  public StreamItemIdAndRevision$Builder setId(int id) {
    this.id = id;
    return this;
  }

  public StreamItemIdAndRevision$Builder setNotifKey(String notifKey) {
    this.notifKey = notifKey;
    return this;
  }

  public StreamItemIdAndRevision$Builder setRevision(long revision) {
    this.revision = revision;
    return this;
  }

  public StreamItemIdAndRevision$Builder setOriginalRevision(long originalRevision) {
    this.originalRevision = originalRevision;
    return this;
  }

  public StreamItemIdAndRevision$Builder setUpdateCount(int updateCount) {
    this.updateCount = updateCount;
    return this;
  }

  /** Builds the item; the package name must have been set. */
  public StreamItemIdAndRevision build() {
    // Skipping the setter throws IllegalArgumentException here, not NullPointerException.
    if (!setPackageNameCalled) {
      throw new IllegalArgumentException("Must call setPackageName");
    }
    return new StreamItemIdAndRevision(this);
  }
}
