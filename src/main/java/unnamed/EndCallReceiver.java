/*
 * Holds the companion connection service it was built with and, for any intent delivered to it,
 * logs and asks that service to drop its connections; the intent's contents are never read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;

/** Ends every companion call connection when the end-call broadcast arrives. */
public final class EndCallReceiver extends BroadcastReceiver {
    private final CompanionClientConnectionService service;

    public EndCallReceiver(CompanionClientConnectionService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.info("CompClientService", "End call received");
        service.disconnectAll();
    }
}
