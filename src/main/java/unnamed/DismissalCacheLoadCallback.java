/*
 * Rebuilds DismissalManager's dismissal cache when its initial data-item query completes. The
 * cache is cleared and refilled under the manager's lock, so readers such as the filterer never
 * see a half-built map. On failure the error is logged and the cache is left as it was.
 */
package unnamed;

import java.util.concurrent.Future;

final class DismissalCacheLoadCallback extends NamedFutureCallback {
    final DismissalManager owner;

    public DismissalCacheLoadCallback(DismissalManager manager, Future future) {
        super("DismissalManager#populateCache", future);
        this.owner = manager;
    }

    @Override
    public final void onFailure(Throwable t) {
        String message = "Error fetching dismissal data items: " + String.valueOf(t.getMessage());
        LogUtil.error("DismissalManager", message);
    }

    @Override
    public final void onSuccess(Object dataItems) {
        IndexedSource buffer = (IndexedSource) dataItems;
        synchronized (this.owner.lock) {
            this.owner.dismissalsByPackage.clear();
            for (int i = 0; i < buffer.size(); i++) {
                this.owner.recordDismissals((DataItemSnapshot) buffer.get(i));
            }
            buffer.close();
        }
    }
}
