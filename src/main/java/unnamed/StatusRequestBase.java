package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.Wearable;

abstract class StatusRequestBase extends BaseImplementation.ApiMethodImpl<Result, Api.AnyClient> {
    public StatusRequestBase(GoogleApiClient apiClient) {
        super(Wearable.API, apiClient);
    }

    /** Sends the request on the wearable client. */
    protected abstract void execute(Api.AnyClient clientContext) throws RemoteException;

    /** The result delivered when the request fails with status. */
    protected abstract Result createResult(Status status);

    @Override
    protected final void doExecute(Api.AnyClient clientContext) throws RemoteException {
        execute(clientContext);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return createResult(status);
    }

    public final void deliverResult(Object obj) {
        // Every delivered object is cast to Result; anything else throws ClassCastException.
        super.setResult((Result) obj);
    }
}
