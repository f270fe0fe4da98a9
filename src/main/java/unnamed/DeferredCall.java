package unnamed;

import android.content.Intent;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;

/**
 * An incoming-call start command parked until the companion call capabilities are known; the
 * service replays it through onStartCommand with the same flags and start id.
 */
public final class DeferredCall {
    public final CompanionClientConnectionService service;
    public final Intent intent;
    public final int flags;
    public final int startId;

    public DeferredCall(CompanionClientConnectionService service, Intent intent, int flags, int startId) {
        this.service = service;
        this.intent = intent;
        this.flags = flags;
        this.startId = startId;
    }
}
