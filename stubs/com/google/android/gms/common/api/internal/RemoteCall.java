// Stand-in for the Play services client library's RemoteCall: one call on an API's client that
// reports into the given completion (a TaskCompletionSource).
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface RemoteCall<T, U> {
    void accept(T client, U completion) throws RemoteException;
}
