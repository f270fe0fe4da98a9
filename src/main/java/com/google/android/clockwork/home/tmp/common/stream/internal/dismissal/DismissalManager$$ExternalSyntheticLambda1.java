package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.reactive.Functions$Consumer;

import java.util.List;

public final class DismissalManager$$ExternalSyntheticLambda1 implements Functions$Consumer {
    public final DismissalManager f$0;

    public DismissalManager$$ExternalSyntheticLambda1(DismissalManager dismissalManager) {
        this.f$0 = dismissalManager;
    }

    @Override // com.google.android.clockwork.common.reactive.Functions.Consumer
    public final void consume(Object result) {
        DismissalManager dismissalManager = this.f$0;
        // The list observable hands over the items already read out of the released buffer.
        List items = (List) result;
        // Rebuilds the whole cache from the fetched data items.
        synchronized (dismissalManager.lock) {
            // Clearing first drops packages whose data items no longer exist. Doing this under
            // lock means dumpState never sees a half-built map.
            dismissalManager.packageNameToDismissalRecords.clear();
            for (int i = 0; i < items.size(); i++) {
                dismissalManager.updateCache((DataApiReader$DataItem) items.get(i));
            }
        }
    }
}
