// Stand-in for the Play services People client (sign-in and the People service are not rebuilt):
// the client People.API builds. No account is signed in, so it never connects and there is no
// People service to send calls to.
package com.google.android.gms.people.internal;

import android.os.DeadObjectException;

import com.google.android.aidl.BaseProxy;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.people.Graph$LoadOwnersResult;

public final class PeopleClientImpl implements Api.Client {
    @Override
    public void connect() {}

    @Override
    public void disconnect() {}

    @Override
    public boolean isConnected() {
        return false;
    }

    /** The People service's binder: the client never connects, so the service is unreachable. */
    public BaseProxy getServiceInjected() throws DeadObjectException {
        throw new DeadObjectException("People service not connected");
    }

    /** Loads the account's owners: no account is signed in, so the call fails as SIGN_IN_REQUIRED. */
    public void loadOwners(BaseImplementation.ResultHolder<Graph$LoadOwnersResult> holder,
            String account) {
        holder.setFailedResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED));
    }
}
