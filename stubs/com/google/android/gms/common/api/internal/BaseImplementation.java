// Stand-in for the Play services client library's BaseImplementation: an API call that runs on
// its API's client and reports into a pending result.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class BaseImplementation {
    private BaseImplementation() {}

    /** Receives the outcome of a call. */
    public interface ResultHolder<R> {
        void setResult(R result);

        void setFailedResult(Status status);
    }

    /** A call of one API: doExecute sends it on the API's client. */
    public abstract static class ApiMethodImpl<R extends Result, A extends Api.AnyClient>
            extends BasePendingResult<R> implements ResultHolder<R> {
        private final Api<?> api;
        private final Api.ClientKey<?> clientKey;

        protected ApiMethodImpl(Api<?> api, GoogleApiClient client) {
            super(client);
            this.api = api;
            this.clientKey = api.getClientKey();
        }

        public final Api<?> getApi() {
            return api;
        }

        public final Api.ClientKey<?> getClientKey() {
            return clientKey;
        }

        protected abstract void doExecute(A client) throws RemoteException;

        /** Sends the call; a failure to reach the client fails the call. */
        public final void run(A client) {
            try {
                doExecute(client);
            } catch (RemoteException e) {
                setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage()));
            } catch (RuntimeException e) {
                setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getLocalizedMessage()));
            }
        }

        @Override
        public final void setFailedResult(Status status) {
            if (status.isSuccess()) {
                throw new IllegalArgumentException("Failed result must not be success");
            }
            setResult(createFailedResult(status));
        }
    }
}
