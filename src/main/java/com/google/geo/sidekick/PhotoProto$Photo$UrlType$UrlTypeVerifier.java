/*
 * Provides one shared check that reports whether an int matches a defined UrlType number.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;

final class PhotoProto$Photo$UrlType$UrlTypeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE = new PhotoProto$Photo$UrlType$UrlTypeVerifier();

    private PhotoProto$Photo$UrlType$UrlTypeVerifier() {
    }

    public final boolean isInRange(int number) {
        // Only 0, 1 and 2 pass, because forNumber returns null for anything else.
        return PhotoProto$Photo$UrlType.forNumber(number) != null;
    }
}
