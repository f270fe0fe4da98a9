package com.google.android.libraries.wear.wcs.contract.companion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Message ids for on watch confirmation */
@Retention(RetentionPolicy.RUNTIME)
public @interface RemoteActionMessageId {
    /**
     * Default message id, value 0; distinct from MESSAGE_NO_MESSAGE (3), which shows nothing.
     */
    int MESSAGE_DEFAULT = 0;

    /** Success message. */
    int MESSAGE_SUCCESS = 1;

    /** Message asking to open the app on the phone instead. */
    int MESSAGE_OPEN_ON_PHONE = 2;

    /** To not show any message */
    int MESSAGE_NO_MESSAGE = 3;
  }
