/*
 * Base for result holders that finish a TileWrapper completion source, which subclasses reach
 * through the shared completionSource field when handling a result.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultCallback implements BaseImplementation.ResultHolder {

    public final TileWrapper completionSource;

    @Override
    public final void setFailedResult(Status status) {
        throw null;
    }

    public StatusResultCallback(TileWrapper completionSource) {
        this.completionSource = completionSource;
    }
}
