/*
 * Checks whether an integer is a valid location type number; 0 and anything above 3 fail because
 * the enum's lookup returns null for them.
 */
package com.google.caribou.tasks;

import com.google.protobuf.Internal;

final class Location$LocationType$LocationTypeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new Location$LocationType$LocationTypeVerifier();

    private Location$LocationType$LocationTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return Location$LocationType.forNumber(i) != null;
    }
}
