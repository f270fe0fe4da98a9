/*
 * Reads the active network and hands that snapshot, wrapped in a named runnable, to the UI
 * executor. NetworkChangeCallback calls back into postNetworkState on every gain or loss.
 * ActiveNetworkModule performs the registration and keeps the registered flag.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Posts the active network state whenever the default network changes.
 */
public final class ActiveNetworkController {

    /**
     * Built in the field initializer, so it exists before the constructor body runs and holds this
     * controller for its callbacks.
     */
    public final ConnectivityManager.NetworkCallback networkCallback =
            new NetworkChangeCallback(this);
    private final Provider2<ExecutorProvider> executors;
    public final MultiTargetHolder ambientController;
    public final ConnectivityManager connectivityManager;
    public boolean registered;

    public final void postNetworkState() {
        // The lookup runs on the caller's thread and only the result is passed on; it is null when
        // no network is active.
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        NamedRunnable runnable = new NamedRunnable("ActiveNetworkController.Listener",
                new SwitchRunnable(this, networkInfo, 19));
        this.executors.get().getUiExecutor().execute(runnable);
    }

    public ActiveNetworkController(Context context, Provider2<ExecutorProvider> executorProvider,
            MultiTargetHolder ambientController) {
        this.connectivityManager = context.getSystemService(ConnectivityManager.class);
        this.executors = executorProvider;
        this.ambientController = ambientController;
    }
}
