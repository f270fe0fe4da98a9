package com.google.android.clockwork.utils;

import com.google.android.gms.wearable.DataMap;

/**
 * Represents a state record, which consists of a DataMap and its associated decision timestamp.
 */
public final class DataItemChainedStateDecider$State {
    public final DataMap value;
    public final long timestamp;
    public final long overridesTimestamp;

    /**
     * Instances come only from fromDataMap.
     */
    private DataItemChainedStateDecider$State(DataMap dataMap, long stateTimestamp, long overridesTimestamp) {
        this.value = dataMap;
        this.timestamp = stateTimestamp;
        this.overridesTimestamp = overridesTimestamp;
    }

    /**
     * Returns the State for the given DataMap, fetching the OverridesTimestamp (OTS) from
     * the DataMap if available
     */
    public static DataItemChainedStateDecider$State fromDataMap(DataMap dataMap) {
        // Missing values default to 0. Such a state loses to any timestamped one, and an override
        // timestamp of 0 keeps it out of the override index.
        long stateTimestamp = dataMap.getLong("dcsd:ts", 0L);
        long overridesTimestamp = dataMap.getLong("dcsd:ots", 0);
        DataItemChainedStateDecider$State state = new DataItemChainedStateDecider$State(dataMap, stateTimestamp, overridesTimestamp);
        return state;
    }
}
