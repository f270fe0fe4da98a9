/*
 * Mutable holder that a callback writes and the enclosing code reads later.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

final class NewHomeContactSyncController$MutableReference {
  public Object value;

  public NewHomeContactSyncController$MutableReference() {}
}
