// Stand-in for the Play services client library's StatusCallback: the binder a service answers a
// call with; the Status it sends (call 1) goes to the result holder.
package com.google.android.gms.common.api.internal;

import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;

public class StatusCallback extends BaseStub {
    private final BaseImplementation.ResultHolder<Status> resultHolder;

    public StatusCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.resultHolder = resultHolder;
    }

    public void onResult(Status status) {
        resultHolder.setResult(status);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        onResult((Status) Codecs.createParcelable(data, Status.CREATOR));
        return true;
    }
}
