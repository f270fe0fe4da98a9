/*
 * Builds the usage reporting client: buildClientDeprecated ignores state and passes the context,
 * looper, config and both connection listeners to a new UsageReportingClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class UsageReportingClientBuilder extends WearUtils2 {

    @Override
    public final ServiceBrokerClient buildClientDeprecated(Context context, Looper looper, ClientConfig config, Object state, ConnectionListener connectionListener, ConnectionFailureListener connectionFailureListener) {
        return new UsageReportingClient(context, looper, config, connectionListener, connectionFailureListener);
    }

    public UsageReportingClientBuilder() {
        // Passes null for all three base constructor arguments.
        super(null, null, null);
    }
}
