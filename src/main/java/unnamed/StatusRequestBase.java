package unnamed;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

abstract class StatusRequestBase extends PendingStatus {
    public StatusRequestBase(GoogleApiClient apiClient) {
        super(RequestCodes.API, apiClient);
    }

    @Override
    public final void deliverResult(Object obj) {
        // Every delivered object is cast to Result; anything else throws ClassCastException.
        super.setResult((Result) obj);
    }
}
