package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The first step of a news request, run on the request helper's executor: an OAuth token of the
 * device's first Google account for the news scope, or null when there is no account or no token.
 * The helper is HomeUpdateNotifController(context, executor, eventLogger, tileWrapper).
 */
public final class NewsRequestCallable implements java.util.concurrent.Callable<String> {
    private static final String SCOPE = "oauth2:https://www.googleapis.com/auth/googlenow";
    private final HomeUpdateNotifController helper;

    public NewsRequestCallable(HomeUpdateNotifController helper) {
        this.helper = helper;
    }

    @Override
    public final String call() {
        Context context = (Context) helper.config;
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) {
            LogUtil.debug("NewsRequest", "No account available on this device.");
            return null;
        }
        try {
            return AccountManager.get(context).blockingGetAuthToken(accounts[0], SCOPE, true);
        } catch (Exception e) {
            LogUtil.debug("NewsRequest", "Failed to get oauth token.");
            return null;
        }
    }
}
