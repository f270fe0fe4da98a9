/*
 * Immutable record of one node's settings DataMap, its write time and the write time it overrides,
 * read from the "dcsd:ts" and "dcsd:ots" keys; an override of 0 means none.
 */
package unnamed;

import com.google.android.gms.wearable.DataMap;

public final class StateDecision {
    public final DataMap data;
    public final long timestamp;
    public final long overridesTimestamp;

    public StateDecision(DataMap dataMap, long l, long l2) {
        this.data = dataMap;
        this.timestamp = l;
        this.overridesTimestamp = l2;
    }

    public static StateDecision fromDataItem(DataMap dataMap) {
        return new StateDecision(dataMap, dataMap.getLong("dcsd:ts"), dataMap.getLong("dcsd:ots", 0L));
    }
}
