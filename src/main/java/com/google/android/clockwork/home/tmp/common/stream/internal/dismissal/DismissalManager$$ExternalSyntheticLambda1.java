package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.database.TypedCursor;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.reactive.Functions$Consumer;

public final class DismissalManager$$ExternalSyntheticLambda1 implements Functions$Consumer {
    public final DismissalManager f$0;

    public DismissalManager$$ExternalSyntheticLambda1(DismissalManager dismissalManager) {
        this.f$0 = dismissalManager;
    }

    @Override // com.google.android.clockwork.common.reactive.Functions.Consumer
    public final void consume(Object result) {
        DismissalManager dismissalManager = this.f$0;
        TypedCursor typedCursor = (TypedCursor) result;
        // Rebuilds the whole cache from the fetched data items.
        synchronized (dismissalManager.lock) {
            // Clearing first drops packages whose data items no longer exist. Doing this under
            // lock means dumpState never sees a half-built map.
            dismissalManager.packageNameToDismissalRecords.clear();
            for (int i = 0; i < typedCursor.getCount(); i++) {
                dismissalManager.updateCache$ar$ds((DataApiReader$DataItem) typedCursor.getRow(i));
            }
            // Released only after every row has been read into the cache.
            typedCursor.release();
        }
    }
}
