/*
 * Adapts the proxy delegate callback to CompanionProxyService, passing each start or stop request
 * straight to the service.
 */
package unnamed;

import com.google.android.clockwork.proxy.ProxyDelegate;

final class HomeProxyCallback implements ProxyDelegate.ProxyDelegateCallback {
    final CompanionProxyService home;

    public HomeProxyCallback(CompanionProxyService home) {
        this.home = home;
    }

    @Override
    public final void startHomeProxy() {
        home.startProxyService();
    }

    @Override
    public final void stopHomeProxy() {
        home.stopProxyService();
    }
}
