/*
 * Receives a consent response from the service and hands it to WearUtils2.setResultOrError. The
 * call passes ChannelStreamInfo.of of the response's a field, a ListenerRegistry wrapping the
 * whole response, and the stored TileWrapper.
 */
package unnamed;

import com.google.android.gms.wearable.internal.AbstractWearableCallbacks;

import com.google.android.gms.wearable.internal.ConsentResponse;

public final class ConsentResponseCallback extends AbstractWearableCallbacks {
    final TileWrapper callback;

    public ConsentResponseCallback(TileWrapper tileWrapper) {
        super();
        this.callback = tileWrapper;
    }

    @Override
    public final void onConsentResponse(ConsentResponse consentResponse) {
        WearUtils2.setResultOrError(ChannelStreamInfo.of(consentResponse.a), new ListenerRegistry(consentResponse), this.callback);
    }
}
