/*
 * Adapts a WearTimerAlias to the Counters.Alias interface so timer values can be bucketed by the
 * Clearcut Counters API, delegating each alias call, equality check and hash to the wrapped alias.
 */
package com.google.android.clockwork.common.logging.clearcut;

import com.google.android.clockwork.common.logging.defs.WearTimerAlias;
import com.google.android.gms.clearcut.Counters;
import com.google.common.base.Preconditions;

final class GmsAliasAdapter implements Counters.Alias {
    final private WearTimerAlias wearTimerAlias;

    public GmsAliasAdapter(WearTimerAlias wearTimerAlias) {
        // A null alias is rejected here, so the delegating methods never see one.
        this.wearTimerAlias = (WearTimerAlias) Preconditions.checkNotNull(wearTimerAlias);
    }

    @Override
    public final long alias(long j) {
        return this.wearTimerAlias.alias(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GmsAliasAdapter)) {
            return false;
        }
        return this.wearTimerAlias.equals(((GmsAliasAdapter) obj).wearTimerAlias);
    }

    @Override
    public final int hashCode() {
        return this.wearTimerAlias.hashCode();
    }
}
