/*
 * Defines the alias provenance values with fixed wire numbers 0 to 2 and converts in both
 * directions: getNumber goes from constant to integer, and forNumber goes from integer back to
 * constant.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum LocationEnumsProto$LocationEnums$AliasProvenance implements Internal.EnumLite {
    UNKNOWN_PROVENANCE(0),
    EXPLICIT(1),
    INFERRED(2);
    
    private static final Internal.EnumLiteMap internalValueMap;
    private final int value;

    static {
        internalValueMap = new Internal.EnumLiteMap() {
        };
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null rather than throwing for an unlisted number such as 3 or -1, so callers must
     * check for null; the verifier relies on this.
     */
    public static LocationEnumsProto$LocationEnums$AliasProvenance forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_PROVENANCE;
            case 1:
                return EXPLICIT;
            case 2:
                return INFERRED;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return LocationEnumsProto$LocationEnums$AliasProvenance$AliasProvenanceVerifier.INSTANCE;
    }

    private LocationEnumsProto$LocationEnums$AliasProvenance(int value) {
        this.value = value;
    }
}
