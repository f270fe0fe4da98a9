/*
 * Builds a fixed map from integer complication type codes to the CwComplicationType values of the
 * apps logging protos, so code holding a type code can look up its logged enum.
 */
package com.google.android.clockwork.common.wearable.complication;

import com.google.common.collect.ImmutableMap;
import com.google.protos.wireless.android.clockwork.apps.logs.CwEnums$CwComplicationType;

public final class ComplicationTypeMapper {
    public static final ImmutableMap COMPLICATION_TYPE_MAP;
    static {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        // Only codes 2 through 8 are keys. Codes 0 and 1, including the 0 the package checker
        // gives to unrecognized names, have no entry, so looking them up returns null.
        builder.put(2, CwEnums$CwComplicationType.COMPLICATION_TYPE_EMPTY);
        builder.put(6, CwEnums$CwComplicationType.COMPLICATION_TYPE_ICON);
        builder.put(8, CwEnums$CwComplicationType.COMPLICATION_TYPE_LARGE_IMAGE);
        builder.put(7, CwEnums$CwComplicationType.COMPLICATION_TYPE_SMALL_IMAGE);
        builder.put(3, CwEnums$CwComplicationType.COMPLICATION_TYPE_SHORT_TEXT);
        builder.put(4, CwEnums$CwComplicationType.COMPLICATION_TYPE_LONG_TEXT);
        builder.put(5, CwEnums$CwComplicationType.COMPLICATION_TYPE_RANGED_VALUE);
        COMPLICATION_TYPE_MAP = builder.build();
    }
}
