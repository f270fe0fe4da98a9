package com.google.android.libraries.wear.wcs.contract.companion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Error code for app to show appropriate message on watch. */
@Retention(RetentionPolicy.RUNTIME)
public @interface RemoteActionErrorCode {
    /**
     * Default error code; value 0, so it is what an unset int holds.
     */
    int ERROR_DEFAULT = 0;

    /** Suppressed error. */
    int ERROR_SUPPRESSED = 1;

    /** Unsupported remote action. */
    int UNSUPPORTED_ACTION = 2;
  }
