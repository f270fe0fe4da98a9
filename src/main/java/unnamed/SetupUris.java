/*
 * Holds content URIs under one setup provider authority, each built from the content scheme and a
 * single path segment. StatusMonitor queries STATUS_URI, and StatusObserver compares incoming
 * change URIs against it with equals.
 */
package unnamed;

import android.net.Uri;

/** Content URIs of the setup provider. */
public final class SetupUris {
    /**
     * StatusMonitor reads rows here as key and value columns and takes the code from the
     * current_status key, using 0 when that row is absent.
     */
    public static final Uri STATUS_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority("com.google.android.wearable.setup")
                    .path("status")
                    .build();
    public static final Uri OPTINS_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority("com.google.android.wearable.setup")
                    .path("optins")
                    .build();
    public static final Uri COMMANDS_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority("com.google.android.wearable.setup")
                    .path("commands")
                    .build();
    public static final Uri CONNECTION_ESTABLISHED_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority("com.google.android.wearable.setup")
                    .path("connection_established")
                    .build();
    public static final Uri ENROLLMENT_INFO_URI =
            new Uri.Builder()
                    .scheme("content")
                    .authority("com.google.android.wearable.setup")
                    .path("enrollment_info")
                    .build();
}
