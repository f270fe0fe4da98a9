/*
 * On a result, clears the stored CallbackStub in the client's UsageReportingState options and
 * completes the completion source with true.
 */
package unnamed;

import com.google.android.gms.wearable.DataClient;

public final class ClearStateCallback extends StatusResultCallback {

    final DataClient client;

    @Override
    public final void onResult(Object object) {
        ((UsageReportingState) this.client.apiOptions).state = null;
        this.completionSource.setResult(true);
    }

    public ClearStateCallback(DataClient dataClient, TileWrapper completionSource) {
        super(completionSource);
        this.client = dataClient;
    }
}
