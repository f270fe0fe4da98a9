package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.content.pm.ServiceInfo;
import android.os.Bundle;

public final class TileServicesSupplier$_CC {
    /** Returns true if the {@link ServiceInfo} declares an assistant or alternate assistant tile
     * in its meta-data.
     *
     * @param service the {@link ServiceInfo} to check
     * @return true if the {@link ServiceInfo} is for an assistant tile
     */
    public static boolean isJoviTileService(ServiceInfo service) {
        Bundle metaData = service.metaData;
        // Services without meta-data are never treated as assistant tiles.
        if (metaData == null) {
            return false;
        }
        // Bundle.getBoolean returns false for a missing key, so only an explicit true for either
        // key counts.
        if (metaData.getBoolean("com.google.android.wearable.assistant")) {
            return true;
        }
        if (metaData.getBoolean("com.google.android.wearable.alternate_assistant")) {
            return true;
        }
        return false;
    }
}
