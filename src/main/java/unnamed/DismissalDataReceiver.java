/*
 * Handles a single broadcast action. It deletes, from any node, the data items whose path starts
 * with the dismissal URI's path, then empties the dismissal manager's per-package map under that
 * manager's lock. Other actions are ignored.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DismissalDataReceiver extends BroadcastReceiver {

    private final DismissalWriter backend;
    private final Provider2 provider;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.google.android.clockwork.stream.bridger.action.DELETE_DISMISSAL_DATA_ITEMS")) {
            backend.dataClient.deleteDataItems(DataApiWriter$DeleteMatcher.fromAnyNode().withPrefix(DismissalPaths.DISMISSAL_URI.getPath())).subscribeTo(DataOperationCallback.onDeleted);
            // The manager is fetched from the provider on each matching broadcast rather than held
            // as a field.
            DismissalManager dismissalManager = (DismissalManager) provider.get();
            synchronized (dismissalManager.lock) {
                dismissalManager.dismissalsByPackage.clear();
            }
        }
    }

    public DismissalDataReceiver(DismissalWriter backend, Provider2 provider) {
        this.backend = backend;
        this.provider = provider;
    }
}
