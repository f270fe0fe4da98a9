/*
 * Names the debug label, the target service package and the bind action used to reach the watch
 * face service. It has the same package as the editing configuration but a different action and
 * debug name.
 */
package com.google.android.libraries.wear.wcs.client.watchfacepicker;

import com.google.android.libraries.wear.ipc.client.ClientConfiguration;

/** Configuration to connect to the WatchFaceService. */
public class WatchFaceClientConfiguration extends ClientConfiguration {
    private static final String WATCH_FACE_SERVICE_ACTION =
            "com.google.android.wearable.app.BIND_WATCHFACE_SERVICE";
    private static final String SERVICE_NAME = "WatchFaceClient";

    /** Constructs a {@link WatchFaceClientConfiguration}. */
    public WatchFaceClientConfiguration() {
        super(SERVICE_NAME /* debugName */,
                "com.google.android.wearable.app" /* servicePackage */,
                WATCH_FACE_SERVICE_ACTION /* serviceAction */);
    }
}
