/*
 * Turns the service's add-local-capability reply into a StatusResult and hands it to the waiting
 * result holder through deliverResult.
 */
package unnamed;

import com.google.android.gms.wearable.internal.StatusCodesUtil;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.wearable.internal.AddLocalCapabilityResponse;

final class AddLocalCapabilityCallback extends ResponseCallback {
    /**
     * ResponseCallback keeps the holder and clears it after the first delivery, so a second reply
     * for the same request is dropped.
     */
    public AddLocalCapabilityCallback(BaseImplementation.ResultHolder resultCallback5) {
        super(resultCallback5);
    }

    @Override
    public final void onAddLocalCapability(AddLocalCapabilityResponse addLocalCapabilityResponse) {
        // The response's code goes through StatusCodesUtil.create before being wrapped as a
        // StatusResult.
        deliverResult(new StatusResult(StatusCodesUtil.create(addLocalCapabilityResponse.statusCode)));
    }
}
