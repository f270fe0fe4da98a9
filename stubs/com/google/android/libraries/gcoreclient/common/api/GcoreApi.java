// Stand-in for the vendor Play services wrapper library's GcoreApi: a wrapped Play services Api,
// handed back to the client builder through BaseGcoreWrapper.unwrap.
package com.google.android.libraries.gcoreclient.common.api;

import com.google.android.gms.common.api.Api;

public final class GcoreApi {
    public final Api<?> api;

    public GcoreApi(Api<?> api) {
        this.api = api;
    }
}
