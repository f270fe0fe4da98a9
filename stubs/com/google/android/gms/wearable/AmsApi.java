// Stand-in for the Play services wearable data layer's AmsApi: media state relayed from an iOS
// phone. No phone is connected here, so no update arrives.
package com.google.android.gms.wearable;

public interface AmsApi {
    /** Told of relayed media updates; does nothing unless overridden. */
    interface AmsListener {
        default void onEntityUpdate(AmsEntityUpdate update) {}
    }
}
