/*
 * Handles a future that yields a set of node ids. If the future fails or the set is empty, it
 * notifies the owner's listeners with null. Otherwise it stores the first id in the owner's
 * secondaryDependency AtomicReference and then notifies the listeners with that id. Because the id
 * is stored first, a listener that reads the reference sees the new value.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class CompanionNodeReader extends NamedFutureCallback {
    final WatchFaceSupport owner;

    public CompanionNodeReader(WatchFaceSupport watchFaceSupport, Future future) {
        super("CompanionNodeReader#getCompanionNodeAsync", future);
        this.owner = watchFaceSupport;
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("CompanionNodeReader", th, "Failed to get capability");
        this.owner.notifyAndClearListeners(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        ImmutableSet openOptions = (ImmutableSet) obj;
        if (openOptions.isEmpty()) {
            LogUtil.error("CompanionNodeReader", "No companion node found with capability: handle_remote_intent");
            this.owner.notifyAndClearListeners(null);
            return;
        }
        String str = (String) openOptions.iterator().next();
        LogUtil.info("CompanionNodeReader", "Loaded companion node: ".concat(String.valueOf(str)));
        ((AtomicReference) this.owner.secondaryDependency).set(str);
        this.owner.notifyAndClearListeners(str);
    }
}
