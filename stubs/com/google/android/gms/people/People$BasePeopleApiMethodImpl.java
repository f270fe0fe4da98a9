// Stand-in for the Play services People client's API call base (no registry serves it): a call of
// People.API, run on the People client (PeopleClientImpl) of the GoogleApiClient it is sent on.
package com.google.android.gms.people;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class People$BasePeopleApiMethodImpl<R extends Result>
        extends BaseImplementation.ApiMethodImpl<R, Api.AnyClient> {
    public People$BasePeopleApiMethodImpl(GoogleApiClient client) {
        super(People.API, client);
    }
}
