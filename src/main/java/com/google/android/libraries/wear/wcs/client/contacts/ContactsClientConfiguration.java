/*
 * Configuration for binding to the contacts service, which gives the base ClientConfiguration a
 * fixed name, a target package and a bind action.
 */
package com.google.android.libraries.wear.wcs.client.contacts;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

public final class ContactsClientConfiguration extends ClientConfiguration {

  private static final String SERVICE_NAME = "ContactsClient";
  private static final String BIND_CONTACTS_SERVICE_ACTION =
      "com.google.android.wearable.app.BIND_CONTACTS_SERVICE";

  public ContactsClientConfiguration() {
    super(SERVICE_NAME, "com.google.android.wearable.app", BIND_CONTACTS_SERVICE_ACTION);
  }
}
