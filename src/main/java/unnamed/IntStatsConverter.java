/*
 * Turns one HealthStats entry into a Sample holding two int measurements and a name event, and
 * subtracts two Samples field by field. It is a stateless singleton used through the
 * StatsConverter list helpers, which pair messages by the label getName returns. Both create and
 * diff return null instead of a message that isEmptyWakeStats judges empty, so those helpers drop
 * it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.os.health.HealthStats;

final class IntStatsConverter extends StatsConverter {
    public static final IntStatsConverter INSTANCE = new IntStatsConverter();

    @Override
    public final GeneratedMessageLite create(String name, Object stats) {
        Sample s = Sample.DEFAULT_INSTANCE;
        EntryStateBuilder result = new EntryStateBuilder();

        HealthStats hStats = (HealthStats) stats;

        // The long reading is narrowed to int; a zero reading leaves the field and its presence
        // bit unset rather than storing 0.
        int count = (int) ProtoBundleConverter.getMeasurementOrZero(hStats, 50001);
        if (count != 0) {
            // copy the built message before writing to it unless it is still mutable
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Sample target = (Sample) result.instance;
            target.bitField0 |= 1;
            target.count = count;
        }

        int index = (int) ProtoBundleConverter.getMeasurementOrZero(hStats, 50002);
        if (index != 0) {
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Sample target = (Sample) result.instance;
            target.bitField0 |= 2;
            target.index = index;
        }

        if (name != null) {
            Event ev = ProtoBundleConverter.newTimerName(name);
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Sample target = (Sample) result.instance;
            // getClass acts as a null check: a null event throws NullPointerException before the
            // field or its presence bit is touched.
            ev.getClass();
            target.event = ev;
            target.bitField0 |= 4;
        }

        Sample sample = (Sample) result.build();
        if (ProtoBundleConverter.isEmptyWakeStats(sample)) {
            return null;
        }

        return sample;
    }

    @Override
    public final GeneratedMessageLite diff(GeneratedMessageLite a, GeneratedMessageLite b) {
        Sample ra = (Sample)a;
        Sample rb = (Sample)b;

        // With no counterpart (b null) the first message passes through whole, so a new entry
        // reports its full values; a null a yields null.
        if (ra == null || rb == null) {
            return ra;
        }

        EntryStateBuilder out = new EntryStateBuilder();

        // Only fields present in a are subtracted; count 7 against 5 gives 2, while 5 against 5
        // leaves count unset in the result.
        if ((ra.bitField0 & 1) != 0) {
            int count = ra.count - rb.count;
            if (count != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Sample target = (Sample) out.instance;
                target.bitField0 |= 1;
                target.count = count;
            }
        }

        if ((ra.bitField0 & 2) != 0) {
            int index = ra.index - rb.index;
            if (index != 0) {
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                Sample target = (Sample) out.instance;
                target.bitField0 |= 2;
                target.index = index;
            }
        }
        // The event is copied from a even when a has none, so the result always carries presence
        // bit 4 and keeps the label used for matching.
        Event header = ra.event == null ? Event.DEFAULT_INSTANCE: ra.event;
        if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
            out.copyOnWrite();
        }
        Sample target = (Sample) out.instance;
        header.getClass();
        target.event = header;
        target.bitField0 |= 4;
        Sample sample = (Sample)out.build();

        if (ProtoBundleConverter.isEmptyWakeStats(sample)) {
            return null;
        }

        return sample;
    }

    @Override
    public final String getName(GeneratedMessageLite msg) {
        // A missing event falls back to the default instance, so this never dereferences null.
        Event event = ((Sample)msg).event;
        Event ev = event == null ? Event.DEFAULT_INSTANCE : event;
        return ev.label;
    }

    private IntStatsConverter() {}
}
