package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * CompanionProxyService's package receiver: passes each newly added package name and its uid to
 * the proxy delegate. The uid is -1 when the extra is absent.
 */
final class PackageAddedReceiver extends BroadcastReceiver {
    private final CompanionProxyService service;

    PackageAddedReceiver(CompanionProxyService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
            Uri uri = intent.getData();
            if ((uri != null) && ("package".equals(uri.getScheme()))) {
                // For a "package:" URI, the scheme-specific part is the package name.
                String pkgName = uri.getEncodedSchemeSpecificPart();
                int uid = intent.getIntExtra("android.intent.extra.UID", -1);
                service.proxyDelegate.onPackageAdded(pkgName, uid);
            } else {
                Log.e("ClockworkProxy", "Unable to extract 'package' scheme from " + uri + ", " + (uri == null ? null : uri.getScheme()));
            }
        }
    }
}
