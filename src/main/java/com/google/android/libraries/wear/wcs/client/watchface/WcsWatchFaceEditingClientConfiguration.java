package com.google.android.libraries.wear.wcs.client.watchface;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/**
 * Configuration to connect to the watch face editing service.
 */
public final class WcsWatchFaceEditingClientConfiguration extends ClientConfiguration {
    /**
     * The service is named by this action inside the fixed package passed below. The action
     * differs from the picker configuration's, so each client names its own service.
     */
    private static final String WATCH_FACE_SERVICE_ACTION =
            "com.google.android.wearable.app.BIND_WATCHFACE_EDITING_SERVICE";
    private static final String SERVICE_NAME = "WatchFaceEditingClient";

    /** Constructs a {@link WcsWatchFaceEditingClientConfiguration}. */
    public WcsWatchFaceEditingClientConfiguration() {
        super(SERVICE_NAME /* debugName */,
                "com.google.android.wearable.app" /* servicePackage */,
                WATCH_FACE_SERVICE_ACTION /* serviceAction */);
    }
}
