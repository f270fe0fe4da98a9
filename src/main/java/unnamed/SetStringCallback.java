package unnamed;

import com.google.android.gms.wearable.internal.StatusCodesUtil;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.wearable.internal.RemoveLocalCapabilityResponse;

/**
 * Answers a SetStringRequest (transaction 47, removing a local capability): only the converted
 * status is reported.
 */
final class SetStringCallback extends ResponseCallback {
    public SetStringCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onRemoveLocalCapability(RemoveLocalCapabilityResponse removeLocalCapabilityResponse) {
        deliverResult(new StatusResult(StatusCodesUtil.create(removeLocalCapabilityResponse.statusCode)));
    }
}
