package com.google.android.libraries.wear.wcs.contract.companion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The different types of connections available. */
@Retention(RetentionPolicy.RUNTIME)
public @interface CompanionConnectionType {
    /** The default state, unable to determine the connection type. */
    int UNKNOWN = 0;

    /** Not connected. */
    int DISCONNECTED = 1;

    /** Connected through a local node. */
    int LOCAL_NODE = 2;

    /** Connected through a cloud node. */
    int CLOUD_NODE = 3;
  }
