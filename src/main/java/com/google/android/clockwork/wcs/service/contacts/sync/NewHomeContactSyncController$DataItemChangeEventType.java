/*
 * Two kinds of change to a data item: removed or changed.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

enum NewHomeContactSyncController$DataItemChangeEventType {
  DELETED,
  CHANGED
}
