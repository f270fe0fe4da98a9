/*
 * Lists peek privacy modes, each carrying a wire number; forNumber maps -1, 0 and 1 back to their
 * constants.
 */
package com.google.android.clockwork.api.common.settings;

public enum PeekPrivacyMode {
    PEEK_PRIVACY_MODE_UNKNOWN(-1),
    PEEK_PRIVACY_MODE_SHOW_IF_ENABLED(0),
    PEEK_PRIVACY_MODE_ALWAYS_HIDE(1);
    
    public final int value;

    PeekPrivacyMode(int value) {
        this.value = value;
    }

    public static PeekPrivacyMode forNumber(int i) {
        switch (i) {
            case -1:
                return PEEK_PRIVACY_MODE_UNKNOWN;
            case 0:
                return PEEK_PRIVACY_MODE_SHOW_IF_ENABLED;
            case 1:
                return PEEK_PRIVACY_MODE_ALWAYS_HIDE;
            // Unrecognised numbers give null rather than PEEK_PRIVACY_MODE_UNKNOWN, so callers
            // must check for null.
            default:
                return null;
        }
    }
}
