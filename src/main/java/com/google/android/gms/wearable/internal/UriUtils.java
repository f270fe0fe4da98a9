/*
 * Builds IntentFilter objects that match a given action on URIs. One form accepts any host under
 * the wear scheme. The other copies the scheme, the authority with its port, and the path from a
 * Uri, skipping each part that is null.
 */
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;
import android.net.Uri;

public final class UriUtils {
    public static IntentFilter wearIntentFilter(String action) {
        IntentFilter intentFilter = new IntentFilter(action);
        intentFilter.addDataScheme("wear");
        // A "*" host with a null port matches every authority, on any port.
        intentFilter.addDataAuthority("*", null);
        return intentFilter;
    }

    public static IntentFilter wearIntentFilter(String action, Uri uri, int match) {
        IntentFilter intentFilter = new IntentFilter(action);
        if (uri.getScheme() != null) {
            intentFilter.addDataScheme(uri.getScheme());
        }
        if (uri.getAuthority() != null) {
            // getPort returns -1 when the Uri carries no port, so the filter then holds the port
            // "-1".
            intentFilter.addDataAuthority(
                    uri.getAuthority(), Integer.toString(uri.getPort()));
        }
        if (uri.getPath() != null) {
            intentFilter.addDataPath(uri.getPath(), match);
        }
        return intentFilter;
    }
}
