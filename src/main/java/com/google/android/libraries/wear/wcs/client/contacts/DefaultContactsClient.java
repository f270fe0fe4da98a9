/*
 * Contacts client that forwards saveComplicationState to the remote contacts service through the
 * inherited execute. It then maps the service's integer reply to a ContactsClientResult code
 * before completing the returned future.
 */
package com.google.android.libraries.wear.wcs.client.contacts;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.clockwork.wcs.api.contacts.ComplicationState;
import com.google.android.clockwork.wcs.api.contacts.ContactsApi;
import com.google.android.clockwork.wcs.api.contacts.ContactsApi$Stub;
import com.google.android.libraries.wear.ipc.client.Client;
import com.google.android.libraries.wear.ipc.client.ClientConfiguration;
import com.google.android.libraries.wear.ipc.client.internal.ConnectionManager;


/**
 * Default implementation of {@link ContactsClient} which proxies calls to the Wear contacts service.
 */
public class DefaultContactsClient extends Client<ContactsApi> implements ContactsClient {

  /** Constructor. */
  public DefaultContactsClient(ClientConfiguration clientConfiguration, ConnectionManager cm) {
    // Hands the base class the converter from a binder to ContactsApi and the getter for the
    // service's API version.
    super(clientConfiguration, cm, ContactsApi$Stub::asInterface, ContactsApi::getApiVersion);
  }

  @Override
  public ListenableFuture saveComplicationState(
      long contactId, ComplicationState complicationState) {
    // The lambda completes the future itself, with the converted code rather than the raw service
    // value.
    return execute(
        (ContactsApi service, com.google.common.util.concurrent.SettableFuture<Integer> future) ->
            future.set(
                convertApiResult(
                    service.saveComplicationState(contactId, complicationState))));
  }

  /** Maps the service's raw result to a {@link ContactsClientResult}. */
  @ContactsClientResult
  private static int convertApiResult(int rawValue) {
    // Only 0 counts as success; any other raw value, for example 2 or -5, becomes UNKNOWN_ERROR
    // (-1).
    switch (rawValue) {
      case 0:
        return ContactsClientResult.SUCCESS;
      default:
        return ContactsClientResult.UNKNOWN_ERROR;
    }
  }
}
