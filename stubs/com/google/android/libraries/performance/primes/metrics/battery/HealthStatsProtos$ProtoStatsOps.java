// Stand-in for the performance library's list operations over one battery stats message type:
// converting a map of raw platform stats into messages and diffing two lists of messages paired by
// name. Subclasses give the name, the diff of one pair and the conversion of one raw value.
package com.google.android.libraries.performance.primes.metrics.battery;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

abstract class HealthStatsProtos$ProtoStatsOps {

    abstract MessageLite convert(String name, Object rawStats);

    abstract String nameOf(MessageLite stat);

    abstract MessageLite subtract(MessageLite endStat, MessageLite startStat);

    /**
     * One message per entry; null values and entries that convert to null are left out. A null map
     * gives an empty list.
     */
    public final List convert(Map<String, ?> rawStats) {
        List result = new ArrayList();
        if (rawStats == null) {
            return result;
        }
        for (Map.Entry<String, ?> entry : rawStats.entrySet()) {
            if (entry.getValue() != null) {
                MessageLite stat = convert(entry.getKey(), entry.getValue());
                if (stat != null) {
                    result.add(stat);
                }
            }
        }
        return result;
    }

    /**
     * Each end message is diffed against the start message of the same name; one without a match
     * is kept whole, and start messages without an end message are dropped. Diffs that come out
     * null (no change) are left out.
     */
    public final List subtract(List endStats, List startStats) {
        List result = new ArrayList();
        for (Object end : endStats) {
            MessageLite endStat = (MessageLite) end;
            MessageLite diff = subtract(endStat, find(startStats, nameOf(endStat)));
            if (diff != null) {
                result.add(diff);
            }
        }
        return result;
    }

    /** The first message with the name, or null. */
    private MessageLite find(List stats, String name) {
        for (Object stat : stats) {
            if (name != null && name.equals(nameOf((MessageLite) stat))) {
                return (MessageLite) stat;
            }
        }
        return null;
    }
}
