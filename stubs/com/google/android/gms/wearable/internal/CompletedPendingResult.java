// Stand-in helper for the wearable data layer stand-in: a PendingResult whose result is known
// when it is made (the watch-side store answers at once).
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.function.Function;

public final class CompletedPendingResult<R extends Result> extends BasePendingResult<R> {
    private final Function<Status, R> failed;

    public CompletedPendingResult(R result, Function<Status, R> failed) {
        this.failed = failed;
        setResult(result);
    }

    /** For calls whose result is just a Status. */
    public static CompletedPendingResult<Status> of(Status status) {
        return new CompletedPendingResult<>(status, s -> s);
    }

    @Override
    protected R createFailedResult(Status status) {
        return failed.apply(status);
    }
}
