/*
 * Completes a listener-setting call. setResult stores the CallbackStub given at construction into
 * the client's UsageReportingState, then completes the completion source with null.
 */
package unnamed;

import com.google.android.gms.wearable.DataClient;

final class SetStateCallback extends StatusResultCallback {
    /**
     * Stub recorded as the current state.
     */
    final CallbackStub state;
    final DataClient client;

    @Override
    public final void setResult(Object object) {
        ((UsageReportingState)this.client.apiOptions).state = this.state;
        completionSource.setResult(null);
    }

    public SetStateCallback(DataClient dataClient, TileWrapper completionSource, CallbackStub callbackStub) {
        super(completionSource);
        this.client = dataClient;
        this.state = callbackStub;
    }
}
