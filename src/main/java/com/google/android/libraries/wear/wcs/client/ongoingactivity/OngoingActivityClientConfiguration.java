package com.google.android.libraries.wear.wcs.client.ongoingactivity;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/** OngoingActivity client configuration. See {@link ClientConfiguration} for details. */
public final class OngoingActivityClientConfiguration extends ClientConfiguration {
    /** The human-friendly name of the ongoing activity client. */
    private static final String CLIENT_NAME = "OngoingActivityClient";

    /**
     * Intent action used to bind to the ongoing activity service.
     */
    private static final String ONGOINGACTIVITY_SERVICE_ACTION =
        "com.google.android.wearable.app.BIND_ONGOINGACTIVITY_SERVICE";

    public OngoingActivityClientConfiguration() {
        // The service is looked up in the com.google.android.wearable.app package under the action
        // above.
        super(
            CLIENT_NAME,
            "com.google.android.wearable.app",
            ONGOINGACTIVITY_SERVICE_ACTION);
    }

}
