package com.google.android.libraries.gcoreclient.common.api.support;

import com.google.android.gms.common.api.Result;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;

/**
 * Interface for a class which can wrap from a GMS Core {@link Result} to a {@link GcoreResult}.
 */
public interface ResultWrapper {
    /**
     * Converts one GMS Core result into its GcoreResult counterpart.
     */
    GcoreResult wrap(Result result);
}
