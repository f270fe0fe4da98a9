package com.google.android.clockwork.wcs.setup;

import android.content.ComponentName;

public final class OemPromotedWatchfaces {
    /** Joins at most eight flattened component names, each followed by a space. */
    public static String serializePromoted(final ComponentName[] componentNameArr) {
        final StringBuilder sb = new StringBuilder();
        // Entries beyond eight are dropped. For example, p/.A and q/.B give "p/.A q/.B ", and an
        // empty array gives "".
        for (int i = 0; i < Math.min(componentNameArr.length, 8); ++i) {
            sb.append(componentNameArr[i].flattenToString());
            sb.append(" ");
        }
        return sb.toString();
    }
}
