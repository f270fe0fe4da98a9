/*
 * Holds the local side's sync state, guarded by the owner's lock: current items, keys still to
 * send, and sent writes awaiting an ack, keyed by write id.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class NoGmsCrossNodeComms$LocalDataItems {
    public final Set<NoGmsCrossNodeComms$DataItemKey> localDataItemKeysToBeSynced = new HashSet();
    public final Map<NoGmsCrossNodeComms$DataItemKey, byte[]> localDataItems = new HashMap();
    /**
     * Incremented before each use, so the first write id handed out is 2.
     */
    int nextWriteId = 1;
    public final Map<Integer, NoGmsCrossNodeComms$Write> queuedWrites = new HashMap();
}
