package com.google.android.libraries.wear.wcs.client.hun;

/** Status codes returned by the heads-up notification client. */
public @interface HeadsUpNotificationClientStatusCode {
  /* No error. Operation was successful. */
  int SUCCESS = 0;
  /* Indicates a failure during the execution of the requested action. */
  int FAILURE = 1;
}
