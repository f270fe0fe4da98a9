package unnamed;

import com.google.android.gms.wearable.internal.StatusCodesUtil;

import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.wearable.internal.GetCloudSyncOptInOutDoneResponse;

/**
 * Answers a SimpleRequestB (transaction 49): the converted status and whether the cloud sync
 * opt-in or opt-out was done.
 */
final class SimpleBCallback extends ResponseCallback {
    public SimpleBCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onGetCloudSyncOptInOutDone(GetCloudSyncOptInOutDoneResponse getCloudSyncOptInOutDoneResponse) {
        deliverResult(new DeprecatedBooleanResult(StatusCodesUtil.create(getCloudSyncOptInOutDoneResponse.statusCode), getCloudSyncOptInOutDoneResponse.optInOutDone));
    }
}
