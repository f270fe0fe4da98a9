/*
 * Builds a ResultHolder for a get-capability reply from the status code, passed through
 * StatusCodesUtil.create, and the reply's capability info. The result is delivered once to the
 * waiting holder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;
import com.google.android.gms.wearable.internal.GetCapabilityResponse;
import com.google.android.gms.wearable.internal.StatusCodesUtil;

final class GetCapabilityCallback extends ResponseCallback {
    public GetCapabilityCallback(BaseImplementation.ResultHolder resultCallback5) {
        super(resultCallback5);
    }

    @Override
    public final void onGetCapabilityResponse(GetCapabilityResponse getCapabilityResponse) {
        CapabilityInfoParcelable capabilityInfoParcelable = getCapabilityResponse.capability;
        // A null capability stays null in the result. Otherwise CopiedCapabilities wraps it, and
        // ResultHolder variant 0 is used.
        deliverResult(new ResultHolder(StatusCodesUtil.create(getCapabilityResponse.statusCode), capabilityInfoParcelable == null ? null : new CopiedCapabilities(capabilityInfoParcelable), 0));
    }
}
