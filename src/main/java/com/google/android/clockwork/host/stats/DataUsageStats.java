package com.google.android.clockwork.host.stats;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.util.Map;
import java.util.TreeMap;

/**
 * Counts the wearable traffic of each feature (bytes and events of data, messages and
 * capabilities), by counter name, and dumps the totals.
 */
public final class DataUsageStats implements Dumpable {
    /** feature -> counter name -> total, both sorted so the dump is stable. */
    private final Map<String, Map<String, Long>> stats = new TreeMap<>();

    public final synchronized void incr(String feature, String counter, long amount) {
        Map<String, Long> counters = stats.get(feature);
        if (counters == null) {
            counters = new TreeMap<>();
            stats.put(feature, counters);
        }
        Long total = counters.get(counter);
        counters.put(counter, (total == null ? 0 : total) + amount);
    }

    @Override
    public final synchronized void dumpState(IndentingPrintWriter writer, boolean verbose) {
        for (Map.Entry<String, Map<String, Long>> feature : stats.entrySet()) {
            writer.println(feature.getKey());
            writer.increaseIndent();
            for (Map.Entry<String, Long> counter : feature.getValue().entrySet()) {
                writer.printPairLn(counter.getKey(), counter.getValue());
            }
            writer.decreaseIndent();
        }
    }
}
