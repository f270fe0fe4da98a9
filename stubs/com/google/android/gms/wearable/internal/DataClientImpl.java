// Stand-in for the Play services wearable data layer's DataClient implementation: the client the
// project's callers cast to for the older DataApi calls (oldApi) on the client's GoogleApiClient,
// answered by the watch-side store.
package com.google.android.gms.wearable.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi$zza;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataClient;

public class DataClientImpl extends DataClient {
    /** The GoogleApiClient-based data API the Task-based calls are made through. */
    public final DataApi oldApi = new LocalDataApi();

    /** The bytes of an asset, from the older API's result. */
    public static class GetFdForAssetResponseImpl extends DataClient.GetFdForAssetResponse {
        public GetFdForAssetResponseImpl(DataApiImpl.GetFdForAssetResultImpl result) {
            super(result);
        }
    }

    public DataClientImpl(Context context, GoogleApi$zza settings) {
        super(context, settings);
    }
}
