/*
 * Builds a Stats message from six long measurements (keys 30001 to 30006) plus a name event, and
 * subtracts one Stats from another to report deltas. Each measurement maps to its own field and
 * presence bit, 1 through 0x20, with the event on bit 0x40. Like the other converters it is a
 * stateless singleton used through StatsConverter.convertMap and diffAll, and it returns null for
 * any result isEmptyPowerStats rejects.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.os.health.HealthStats;

public final class LongStatsConverter extends StatsConverter {
    public static final LongStatsConverter INSTANCE = new LongStatsConverter();

    @Override
    public final GeneratedMessageLite create(String name, Object stats) {
        Stats s = Stats.DEFAULT_INSTANCE;
        StatsBuilder result = new StatsBuilder();
        HealthStats hStats = (HealthStats) stats;

        // A zero reading is skipped, so a field and its bit are set only for non-zero
        // measurements; the same pattern repeats for each key below.
        long values = ProtoBundleConverter.getMeasurementOrZero(hStats, 30001);
        if (values != 0) {
            // copy the built message before writing to it unless it is still mutable
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Stats target = (Stats) result.instance;
            target.bitField0 |= 1;
            target.totalBytes = values;
        }

        long value = ProtoBundleConverter.getMeasurementOrZero(hStats, 30002);
        if (value != 0) {
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Stats target = (Stats) result.instance;
            target.bitField0 |= 2;
            target.totalRequests = value;
        }

        long powerStats = ProtoBundleConverter.getMeasurementOrZero(hStats, 30003);
        if (powerStats != 0) {
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Stats target = (Stats) result.instance;
            target.bitField0 |= 4;
            target.errors = powerStats;
        }

        long avail = ProtoBundleConverter.getMeasurementOrZero(hStats, 30004);
        if (avail != 0) {
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Stats target = (Stats) result.instance;
            target.bitField0 |= 8;
            target.latencySum = avail;
        }

        long count = ProtoBundleConverter.getMeasurementOrZero(hStats, 30005);
        if (count != 0) {
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Stats target = (Stats) result.instance;
            // Bit 0x10 belongs to minLatency; keys and bits line up in order, so the fifth key
            // 30005 sets the fifth bit.
            target.bitField0 |= 0x10;
            target.minLatency = count;
        }

        long feedback = ProtoBundleConverter.getMeasurementOrZero(hStats, 30006);
        if (feedback != 0) {
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Stats target = (Stats) result.instance;
            target.bitField0 |= 0x20;
            target.maxLatency = feedback;
        }

        if (name != null) {
            Event ev = ProtoBundleConverter.newTimerName(name);
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Stats target = (Stats) result.instance;
            // getClass throws NullPointerException for a null event before the field or bit 0x40
            // is written.
            ev.getClass();
            target.event = ev;
            target.bitField0 |= 0x40;
        }

        // Emptiness is judged on the built message, so whether a message carrying only a name
        // counts as empty is decided by isEmptyPowerStats.
        Stats stat = (Stats) result.build();

        if (ProtoBundleConverter.isEmptyPowerStats(stat)) {
            return null;
        }

        return stat;
    }

    @Override
    public final GeneratedMessageLite diff(GeneratedMessageLite a, GeneratedMessageLite b) {
        Stats ra = (Stats)a;
        Stats rb = (Stats)b;

        // A missing counterpart returns a unchanged, so an entry with no earlier snapshot reports
        // its full totals; a null a gives null.
        if (ra == null || rb == null) {
            return ra;
        }

        StatsBuilder out = new StatsBuilder();

        // Presence is read from a only: a field absent from a is dropped even if b has it, and a
        // field set in a but not in b subtracts b's unset value 0.
        if ((ra.bitField0 & 1) != 0) {
            // For example totalBytes 1000 in a and 400 in b gives 600; equal values give 0 and
            // leave the field unset.
            long diff = ra.totalBytes - rb.totalBytes;
            if (diff != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Stats target = (Stats) out.instance;
                target.bitField0 |= 1;
                target.totalBytes = diff;
            }
        }

        if ((ra.bitField0 & 2) != 0) {
            long totalRequests = ra.totalRequests - rb.totalRequests;
            if (totalRequests != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Stats target = (Stats) out.instance;
                target.bitField0 |= 2;
                target.totalRequests = totalRequests;
            }
        }

        if ((ra.bitField0 & 4) != 0) {
            long errors = ra.errors - rb.errors;
            if (errors != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Stats target = (Stats) out.instance;
                target.bitField0 |= 4;
                target.errors = errors;
            }
        }

        if ((ra.bitField0 & 8) != 0) {
            long latencySum = ra.latencySum - rb.latencySum;
            if (latencySum != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Stats target = (Stats) out.instance;
                target.bitField0 |= 8;
                target.latencySum = latencySum;
            }
        }

        // minLatency and maxLatency are subtracted just like the running totals, so the result
        // holds the plain difference of the two readings.
        if ((ra.bitField0 & 16) != 0) {
            long minLatency = ra.minLatency - rb.minLatency;
            if (minLatency != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Stats target = (Stats) out.instance;
                target.bitField0 |= 0x10;
                target.minLatency = minLatency;
            }
        }

        if ((ra.bitField0 & 32) != 0) {
            long maxLatency = ra.maxLatency - rb.maxLatency;
            if (maxLatency != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Stats target = (Stats) out.instance;
                target.bitField0 |= 0x20;
                target.maxLatency = maxLatency;
            }
        }

        // The event comes from a, or the default instance when a has none, and bit 0x40 is always
        // set on the difference.
        Event name = ra.event == null ? Event.DEFAULT_INSTANCE: ra.event;
        if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
            out.copyOnWrite();
        }
        Stats target = (Stats) out.instance;
        name.getClass();
        target.event = name;
        target.bitField0 |= 0x40;

        Stats r = (Stats)out.build();

        if (ProtoBundleConverter.isEmptyPowerStats(r)) {
            return null;
        }

        return r;
    }

    @Override
    public final String getName(GeneratedMessageLite msg) {
        // Falls back to the default event so the label lookup never dereferences null.
        Event event = ((Stats)msg).event;
        Event ev = event == null ? Event.DEFAULT_INSTANCE : event;
        return ev.label;
    }

    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private LongStatsConverter() {}
}
