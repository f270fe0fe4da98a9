/*
 * Function that takes a DataItem and always yields null; putDataItemOnLocalNode uses its shared
 * INSTANCE so the returned future reports only completion or failure, not the stored item.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.wearable.DataItem;
import com.google.common.base.Function;

public final class DefaultListenableDataApiWriter$$ExternalSyntheticLambda0 implements Function {
    public static final DefaultListenableDataApiWriter$$ExternalSyntheticLambda0 INSTANCE;

    public final Object apply(Object obj) {
        DataItem it = (DataItem) obj;
        return null;
    }

    static {
        INSTANCE = new DefaultListenableDataApiWriter$$ExternalSyntheticLambda0();
    }

    private DefaultListenableDataApiWriter$$ExternalSyntheticLambda0() {
    }
}
