/*
 * Turns an options reply into a completion by wrapping the options with Status.a in an
 * OptInOptionsResult and a CardStore. It hands that result and the reported status to
 * WearUtils2.setResultOrError for the wrapped completion source.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

public final class OptInResultCallback extends OptInOptionsCallback {

    final TileWrapper wrapper;

    @Override
    public final void onOptInOptions(Status status, UsageReportingOptInOptions options) {
        WearUtils2.setResultOrError(status, new CardStore(new OptInOptionsResult(Status.a, options)), this.wrapper);
    }

    public OptInResultCallback(TileWrapper completionSource) {
        super();
        this.wrapper = completionSource;
    }
}
