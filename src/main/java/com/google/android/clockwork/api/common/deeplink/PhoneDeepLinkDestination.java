package com.google.android.clockwork.api.common.deeplink;

public final class PhoneDeepLinkDestination {
    // Maps a wire number to its enum value; 0 means the number is unknown.
    public static int forNumber(int i) {
        // Results are the wire number plus one, which keeps 0 free for unknown. Wire 1 is the
        // notification settings (DeepLinkConstants.DESTINATION_NOTIFICATION_SETTINGS_EXTRA).
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }
}
