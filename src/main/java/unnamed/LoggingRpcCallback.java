/*
 * RPC callback that only logs: an error is logged together with its numeric code, and a successful
 * result is ignored.
 */
package unnamed;

import android.util.Log;
import com.google.android.gms.wearable.DataMap;

final class LoggingRpcCallback implements RpcCallback {
    @Override
    public final void onError(int errorCode) {
        Log.e("RemoteIntent", MessageFormatter.appendInt(errorCode, "Unable to send remote intent. Error code: "));
    }

    public LoggingRpcCallback() {
    }

    @Override
    public final void onResult(DataMap dataMap) {
    }
}
