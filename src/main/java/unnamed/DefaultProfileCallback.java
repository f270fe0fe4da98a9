/*
 * When a network becomes available and the manager records no installed subscription, this
 * requests the eUICC default downloadable subscription list. The result comes back as a
 * CHECK_DEFAULT_PROFILE_RESULT broadcast through one PendingIntent with request code 0, whose
 * extras are updated on each request.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

final class DefaultProfileCallback extends ConnectivityManager.NetworkCallback {
    final EsimManager manager;

    public DefaultProfileCallback(EsimManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAvailable(Network network) {
        if (this.manager.installedSubscription == null) {
            LogUtil.debug("Esim", "Checking for Default Profile availability.");
            EsimManager esimManager = this.manager;
            esimManager.euiccManager.getDefaultDownloadableSubscriptionList(PendingIntent.getBroadcast(esimManager.context, 0, new Intent("clockwork.esim.CHECK_DEFAULT_PROFILE_RESULT"), PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}
