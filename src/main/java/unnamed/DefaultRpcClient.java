package unnamed;

import android.content.Context;

/** The RpcClient of an application context. */
public final class DefaultRpcClient implements RpcClient {
    public final Context context;

    public DefaultRpcClient(Context context) {
        this.context = context;
    }
}
