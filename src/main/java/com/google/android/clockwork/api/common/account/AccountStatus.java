package com.google.android.clockwork.api.common.account;

public final class AccountStatus {
    // Maps a wire number to its enum value; 0 means the number is unknown.
    public static int forNumber(int i) {
        // Results are the wire number plus one, which keeps 0 free for unknown. GriffinAccountDetection
        // writes wire 0 (status 1) and wire 2 (status 3, an account to evict).
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return 0;
        }
    }
}
