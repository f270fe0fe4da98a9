// Stand-in for the vendor Play services wrapper library's GcorePendingResult: a Play services
// PendingResult with the wrapper that turns its result into a GcoreResult.
package com.google.android.libraries.gcoreclient.common.api;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.libraries.gcoreclient.common.api.support.ResultWrapper;

public final class GcorePendingResult {
    public final PendingResult pendingResult;
    public final ResultWrapper resultWrapper;

    public GcorePendingResult(PendingResult pendingResult, ResultWrapper resultWrapper) {
        this.pendingResult = pendingResult;
        this.resultWrapper = resultWrapper;
    }
}
