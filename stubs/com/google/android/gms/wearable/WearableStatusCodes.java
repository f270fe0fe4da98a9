// Stand-in for the Play services wearable data layer's status codes (the 4000 range the
// project's callers test: 4002 unknown listener, 4006 duplicate and 4007 unknown capability).
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class WearableStatusCodes extends CommonStatusCodes {
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;
    public static final int DUPLICATE_LISTENER = 4001;
    public static final int UNKNOWN_LISTENER = 4002;
    public static final int DATA_ITEM_TOO_LARGE = 4003;
    public static final int INVALID_TARGET_NODE = 4004;
    public static final int ASSET_UNAVAILABLE = 4005;
    public static final int DUPLICATE_CAPABILITY = 4006;
    public static final int UNKNOWN_CAPABILITY = 4007;

    private WearableStatusCodes() {}
}
