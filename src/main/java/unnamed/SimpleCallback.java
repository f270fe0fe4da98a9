/*
 * Wraps the result holder and answers the cloud sync setting request by turning the response into
 * an EnabledResult.
 */
package unnamed;

import com.google.android.gms.wearable.internal.StatusCodesUtil;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.wearable.internal.GetCloudSyncSettingResponse;

/**
 * Answers a SimpleRequest (transaction 51): the converted status and the cloud sync enabled flag.
 */
final class SimpleCallback extends ResponseCallback {
    public SimpleCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onGetCloudSyncSetting(GetCloudSyncSettingResponse getCloudSyncSettingResponse) {
        // The raw status code becomes a status object through StatusCodesUtil. The result is
        // handed to the inherited deliverResult.
        deliverResult(new EnabledResult(StatusCodesUtil.create(getCloudSyncSettingResponse.statusCode), getCloudSyncSettingResponse.enabled));
    }
}
