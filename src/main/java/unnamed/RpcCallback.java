package unnamed;

import com.google.android.clockwork.actions.ResultCallback;

import com.google.android.gms.wearable.DataMap;

/** Receives the outcome of one RPC sent to another node: its reply data, or an error code. */
public interface RpcCallback extends ResultCallback {
    void onResult(DataMap dataMap);

    void onError(int errorCode);
}
