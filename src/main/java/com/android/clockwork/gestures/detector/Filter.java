/*
 * Filters sample lists, either into a new list or into a caller's output list.
 */
package com.android.clockwork.gestures.detector;

import java.util.List;

public interface Filter {
    @Deprecated
    List filter(List dataIn);

    List filter(List dataIn, List filteredPointsOut);

    int getWindowRadius();
}
