package com.google.android.libraries.wear.wcs.client.contacts;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.clockwork.wcs.api.contacts.ComplicationState;


/** Client-side interface for providing contacts data. */
public interface ContactsClient {
  /**
   * Saves complication state for a contact.
   *
   * @param contactId id of the contact whose data is being set
   * @param complicationState complication state for the contact
   * @return A {@code ListenableFuture} containing the {@link ContactsClientResult} of the save
   *     function
   */
  ListenableFuture saveComplicationState(long contactId, ComplicationState complicationState);
}
