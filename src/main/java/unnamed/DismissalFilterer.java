/*
 * Wraps another notification filter. A notification whose dismissal id appears in any source's
 * stored dismissal set for its original package is rejected as a managed dismissal, and everything
 * else is passed to the wrapped filter. The DismissalManager is fetched from the provider on each
 * call, and its map is read under its lock.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DismissalFilterer implements NotificationFilter2 {
    private final NotificationFilter2 delegate;
    private final Provider2 manager;

    public DismissalFilterer(NotificationFilter2 delegate, Provider2 manager) {
        this.delegate = delegate;
        this.manager = manager;
    }

    @Override
    public final FilterReason filter(FilteringData data) {
        DismissalManager mgr = (DismissalManager) this.manager.get();
        String packageName = data.getOriginalPackageName();
        String dismissalId = data.getDismissalId();
        // Notifications without a dismissal id skip the lookup and go straight to the delegate.
        if (dismissalId != null) {
            Object lock = mgr.lock;
            synchronized (lock) {
                Map dismissalsForPackage = (Map) mgr.dismissalsByPackage.get(packageName);
                if (dismissalsForPackage != null) {
                    Iterator sourceIterator = dismissalsForPackage.values().iterator();
                    while (sourceIterator.hasNext()) {
                        Set dismissalIds = (Set) sourceIterator.next();
                        if (dismissalIds.contains(dismissalId)) {
                            return FilterReason.MATCHES_MANAGED_DISMISSAL;
                        }
                    }
                }
            }
        }
        NotificationFilter2 filter = this.delegate;
        return filter.filter(data);
    }

    @Override
    public final void dumpState(IndentingPrinter w, boolean verbose) {
        // The delegate must also implement StateDumpable, or this cast throws ClassCastException.
        StateDumpable delegateDumpable = (StateDumpable) this.delegate;
        w.println("Base filterer: ");
        w.increaseIndent();
        delegateDumpable.dumpState(w, verbose);
        w.decreaseIndent();
    }
}
