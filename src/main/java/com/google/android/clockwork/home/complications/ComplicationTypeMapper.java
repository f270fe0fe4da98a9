/*
 * Converts internal complication type ids into logging enum values through a fixed table.
 */
package com.google.android.clockwork.home.complications;

import com.google.common.collect.ImmutableMap;
import com.google.protos.wireless.android.clockwork.apps.logs.CwEnums$CwComplicationType;

final class ComplicationTypeMapper {
    /**
     * Built once in the static initializer and never changed afterwards, so reads need no locking.
     */
    private static final ImmutableMap<Integer, CwEnums$CwComplicationType> COMPLICATION_TYPE_MAP;

    static {
        // Keys are the complication type ids stored in ComplicationConfig.type.
        final ImmutableMap.Builder<Integer, CwEnums$CwComplicationType> builder = ImmutableMap.builder();
        builder.put(2, CwEnums$CwComplicationType.COMPLICATION_TYPE_EMPTY);
        builder.put(6, CwEnums$CwComplicationType.COMPLICATION_TYPE_ICON);
        builder.put(8, CwEnums$CwComplicationType.COMPLICATION_TYPE_LARGE_IMAGE);
        builder.put(7, CwEnums$CwComplicationType.COMPLICATION_TYPE_SMALL_IMAGE);
        builder.put(3, CwEnums$CwComplicationType.COMPLICATION_TYPE_SHORT_TEXT);
        builder.put(4, CwEnums$CwComplicationType.COMPLICATION_TYPE_LONG_TEXT);
        builder.put(5, CwEnums$CwComplicationType.COMPLICATION_TYPE_RANGED_VALUE);

        COMPLICATION_TYPE_MAP = builder.build();
    }

    static CwEnums$CwComplicationType convertComplicationType(int type) {
        // For example, 3 maps to SHORT_TEXT, while ids missing from the table, such as 1 or 9,
        // return UNKNOWN. The result is therefore never null.
        return COMPLICATION_TYPE_MAP.getOrDefault(type, CwEnums$CwComplicationType.COMPLICATION_TYPE_UNKNOWN);
    }
}
