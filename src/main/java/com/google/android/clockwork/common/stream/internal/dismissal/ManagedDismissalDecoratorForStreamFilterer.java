/*
 * Wraps another StreamFilterer so that notifications whose dismissal ID is recorded in
 * DismissalManager are filtered out before the wrapped filterer is asked. The constructor links
 * both directions: the wrapped filterer's change events go through onChanged to this decorator's
 * single changed listener, and the decorator registers itself as the manager's listener. Either
 * collaborator may be null, in which case its part is skipped.
 */
package com.google.android.clockwork.common.stream.internal.dismissal;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.stream.FilterReason;
import com.google.android.clockwork.common.stream.FilteringData;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.common.stream.streammanager.StreamFilterer$ChangedListener;

/** A StreamFilterer decorator that filters streams matching managed dismissals. */
public final class ManagedDismissalDecoratorForStreamFilterer implements StreamFilterer {

    private final StreamFilterer wrappedFilterer;
    private final DismissalManager dismissalManager;
    private StreamFilterer$ChangedListener changedListener;

    public ManagedDismissalDecoratorForStreamFilterer(
        StreamFilterer wrappedFilterer,
        DismissalManager dismissalManager) {
        this.wrappedFilterer = wrappedFilterer;
        this.dismissalManager = dismissalManager;

        if (this.wrappedFilterer != null) {
            this.wrappedFilterer.setChangedListener(() -> ManagedDismissalDecoratorForStreamFilterer.this.onChanged());
        }
        if (dismissalManager != null) {
            // setListener throws if the manager already has a listener, so only one decorator can
            // be built per manager.
            dismissalManager.setListener(new DismissalManager$DismissalsListener(this));
        }
    }

    /**
     * Evaluates whether {@code data} should be filtered and returns {@link FilterReason}. Returns
     * {@link FilterReason#MATCHES_MANAGED_DISMISSAL} if device-managed, software notifications are
     * matched by data.
     */
    @Override // StreamFilterer
    public FilterReason getFilteredStatus(FilteringData data) {

        // Example: if the manager records ID x for package p, data from p with ID x gets
        // MATCHES_MANAGED_DISMISSAL and the wrapped filterer is never called. A null ID always
        // goes on to the wrapped filterer, and with no wrapped filterer the result is
        // NOT_FILTERED.
        FilterReason filterReason;

        // Managed dismissals are checked before the wrapped filterer.
        if (dismissalManager == null ||
                dismissalManager.shouldPostNotification(data.originalPackageName, data.notificationDismissalId)) {

            if (wrappedFilterer != null) {
                filterReason = wrappedFilterer.getFilteredStatus(data);
            } else {
                filterReason = FilterReason.NOT_FILTERED;
            }
        } else {
            filterReason = FilterReason.MATCHES_MANAGED_DISMISSAL;
        }

        return filterReason;
    }

    @Override // StreamFilterer
    public void setChangedListener(StreamFilterer$ChangedListener changedListener) {
        synchronized (lock) {
            // Only one non-null listener may be set; passing null clears it, after which a new one
            // can be set.
            if (this.changedListener != null && changedListener != null) {
                throw new RuntimeException("Changed listener already registered");
            }
            this.changedListener = changedListener;
        }
    }

    @Override // StreamFilterer
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        synchronized (lock) {
            dumpNullableDumpable("Base filterer", ipw, verbose, wrappedFilterer);
            dumpNullableDumpable("DismissalManager", ipw, verbose, dismissalManager);
        }
    }

    private final Object lock = new Object();

    /** Informs the client that this filter can produce different results now. */
    public long onChanged() {
        long lastLocalUpdateMs;
        synchronized (lock) {
            if (changedListener != null) {
                // The listener is called while the lock is held, so it cannot be swapped or
                // cleared mid-call; with no listener the result is 0.
                lastLocalUpdateMs = changedListener.onStreamFiltererChanged();
            } else {
                lastLocalUpdateMs = 0;
            }
        }
        return lastLocalUpdateMs;
    }

    private static void dumpNullableDumpable(
            String tag,
            IndentingPrintWriter ipw,
            boolean verbose,
            Dumpable dumpable) {
        // A null collaborator prints as "tag: (null)"; otherwise the tag line is followed by its
        // own dump one level deeper.
        ipw.println(
                String.format("%s: %s", tag, dumpable != null ? "" : "(null)"));
        if (dumpable != null) {
            ipw.increaseIndent();
            dumpable.dumpState(ipw, verbose);
            ipw.decreaseIndent();
        }
    }


}
