/*
 * Collects the four StreamItemId fields through chainable setters. build() hands the builder
 * itself to the StreamItemId constructor, which copies the fields. That constructor throws
 * NullPointerException if no package name was set, and an id that was never set stays 0.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

/** Create a new StreamItemId. */
public final class StreamItemId$Builder {

  String packageName;

  String tag;

  int id;

  /** Optional notification key. */
  String notifKey;

  public StreamItemId$Builder setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  public StreamItemId$Builder setTag(String tag) {
    this.tag = tag;
    return this;
  }

  public StreamItemId$Builder setId(int id) {
    this.id = id;
    return this;
  }

  public StreamItemId$Builder setNotifKey(String notifKey) {
    this.notifKey = notifKey;
    return this;
  }

  public StreamItemId build() {
    return new StreamItemId(this);
  }
}
