/*
 * Query operation that, when executed on the database thread, passes the stored
 * WatchStreamDatabaseQueryOp to the database's query method, which then supplies that op with the
 * data it reads.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.stream.streammanager.internal.QueryOp;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;

public final class WatchStreamManagerImpl$$Lambda$11 implements QueryOp {
    private final WatchStreamManager manager;
    private final WatchStreamDatabaseQueryOp queryOp;

    public WatchStreamManagerImpl$$Lambda$11(WatchStreamManager watchStreamManager, WatchStreamDatabaseQueryOp watchStreamDatabaseQueryOp) {
        this.manager = watchStreamManager;
        this.queryOp = watchStreamDatabaseQueryOp;
    }

    @Override // com.google.android.clockwork.common.stream.streammanager.internal.QueryOp
    public final void executeOnDatabaseThread(long revision) {
        this.manager.database_2.executeQuery$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FETGN8OR85TRM2T33D1PN8SJ5C5MMQOBEC5JMASHFD5N78PBIDPGMOBQNC5Q66Q2JEHP6AOBD8HGN8OB2C5PMAKBLCLP7IJRG7D52ILG_0(this.queryOp);
    }
}
