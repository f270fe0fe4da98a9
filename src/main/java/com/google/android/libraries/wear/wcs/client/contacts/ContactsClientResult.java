package com.google.android.libraries.wear.wcs.client.contacts;

/** Client result codes. */
public @interface ContactsClientResult {
  /** Success. */
  int SUCCESS = 0;

  /** An unknown error has occurred. */
  int UNKNOWN_ERROR = -1;
}
