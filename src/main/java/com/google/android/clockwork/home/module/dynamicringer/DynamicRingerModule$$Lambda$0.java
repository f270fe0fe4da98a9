/*
 * Shared supplier that reports whether the dynamic ringer feature is enabled, passing
 * "DynamicRinger" to DynamicRingerUtils; the module subscribes to it on its background executor.
 */
package com.google.android.clockwork.home.module.dynamicringer;

import com.google.android.clockwork.common.reactive.Functions$Supplier;
import com.google.android.clockwork.dynamicringer.DynamicRingerUtils;

final class DynamicRingerModule$$Lambda$0 implements Functions$Supplier {
    public static final Functions$Supplier $instance = new DynamicRingerModule$$Lambda$0();

    private DynamicRingerModule$$Lambda$0() {
    }

    public final Object get() {
        return DynamicRingerUtils.isDynamicRingerEnabled("DynamicRinger");
    }
}
