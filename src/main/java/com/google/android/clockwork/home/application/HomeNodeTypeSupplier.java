/*
 * Maps the phone device type from the wrapped supplier to a watch node type. The answer is cached
 * once the type is known, so later calls skip the lookup.
 */
package com.google.android.clockwork.home.application;

import com.google.common.base.Supplier;
import com.google.common.logging.Cw$CwEvent$CwNodeType;

import com.google.common.base.Preconditions;

final class HomeNodeTypeSupplier implements Supplier {
    private Cw$CwEvent$CwNodeType cachedNodeType;
    private final Supplier phoneDeviceTypeLookup;

    HomeNodeTypeSupplier(Supplier phoneDeviceType) {
        // Null is rejected at construction, so get can call the lookup without checking it.
        this.phoneDeviceTypeLookup = (Supplier) Preconditions.checkNotNull(phoneDeviceType);
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        if (this.cachedNodeType == null) {
            // Runs on every call until a known value arrives, so a later call can still resolve
            // it. For example, 1 caches CW_NODE_WATCH_NON_ALT and 2 caches CW_NODE_WATCH_ALT. A
            // null result throws NullPointerException when unboxed.
            switch (((Integer) this.phoneDeviceTypeLookup.get()).intValue()) {
                case 1:
                    this.cachedNodeType = Cw$CwEvent$CwNodeType.CW_NODE_WATCH_NON_ALT;
                    break;
                case 2:
                    this.cachedNodeType = Cw$CwEvent$CwNodeType.CW_NODE_WATCH_ALT;
                    break;
                default:
                    // Unknown types are not cached.
                    return Cw$CwEvent$CwNodeType.CW_NODE_WATCH_UNKNOWN;
            }
        }
        return this.cachedNodeType;
    }
}
