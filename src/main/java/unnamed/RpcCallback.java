package unnamed;

import com.google.android.gms.wearable.DataMap;

/** Receives the outcome of one RPC sent to another node: its reply data, or an error code. */
public interface RpcCallback {
    void onResult(DataMap dataMap);

    void onError(int errorCode);
}
