/*
 * Asynchronous call that loads owners for one account through the people client and builds a
 * status-only result if the call fails.
 */
package com.google.android.gms.people.internal.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.People$BasePeopleApiMethodImpl;
import com.google.android.gms.people.internal.PeopleClientImpl;

public final class GraphImpl$2 extends People$BasePeopleApiMethodImpl {
    final String val$account;
    public GraphImpl$2(GoogleApiClient googleApiClient, String str) {
        super(googleApiClient);
        this.val$account = str;
    }
    /**
     * The framework passes the connected client, which this code assumes is a PeopleClientImpl;
     * passing this as the callback lets the client complete this call with the loaded owners.
     */
    @Override
    protected final void doExecute(Api.AnyClient api$AnyClient) {
        ((PeopleClientImpl) api$AnyClient).loadOwners(this, this.val$account);
    }
    /**
     * Used when the call cannot complete, for example when the client fails to connect; the result
     * carries the status and no owners.
     */
    @Override
    protected final Result createFailedResult(Status status) {
        return new GraphImpl$2$1(status);
    }
}
