package com.google.android.clockwork.api.common.account;

public final class ParentalAuthStatus {
    // Maps a wire number to its enum value; 0 means the number is unknown.
    public static int forNumber(int i) {
        // Results are the wire number plus one, which keeps 0 free for unknown; wire 1 gives 2.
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
