package com.google.android.libraries.wear.wcs.contract.companion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A type of companion connection status. */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompanionConnectionStatus {
    /** The default status. */
    int UNKNOWN = 0;

    /** Status representing a companion disconnected */
    int COMPANION_DISCONNECTED = 1;

    /** Status representing a companion connected */
    int COMPANION_CONNECTED = 2;
  }
