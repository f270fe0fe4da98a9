/*
 * Identity Function on Integer: removeDataItems uses its single INSTANCE to pass the deleted-item
 * count through unchanged, and the cast fails fast if a non-Integer arrives.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.base.Function;

public final class DefaultListenableDataApiWriter$$ExternalSyntheticLambda1 implements Function {
    public static final DefaultListenableDataApiWriter$$ExternalSyntheticLambda1 INSTANCE;

    public final Object apply(Object obj) {
        Integer countDeleted = (Integer) obj;
        return countDeleted;
    }

    static {
        INSTANCE = new DefaultListenableDataApiWriter$$ExternalSyntheticLambda1();
    }

    private DefaultListenableDataApiWriter$$ExternalSyntheticLambda1() {
    }
}
