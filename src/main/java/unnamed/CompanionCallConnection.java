/*
 * Holds the context, handler and remote address for a telecom Connection used for a companion
 * call; the constructor never assigns the public, mutable service field.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.telecom.Connection;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;

public final class CompanionCallConnection extends Connection {
    public CompanionClientConnectionService service;
    public final Context context;
    public final Handler handler;
    public final Uri uri;
    public CompanionCallConnection(Context context, Handler handler, Uri address) {
        this.context = context;
        this.handler = handler;
        // A null address is replaced with Uri.EMPTY, so uri is never null once the constructor
        // returns.
        if (address == null) {
            address = Uri.EMPTY;
        }
        this.uri = address;
    }
}
