/*
 * Builds a Report from a HealthStats object by converting its nested stats map 40001 into Sample
 * items and its measurements map 40002 into CounterValue events, plus a name event. diff pairs the
 * items and events of two Reports by label through diffAll and subtracts each pair. Results that
 * isEmptyLabels judges empty become null, which lets a parent convertMap or diffAll drop them.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.os.health.HealthStats;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MeasurementsConverter extends StatsConverter {
    public static final MeasurementsConverter INSTANCE = new MeasurementsConverter();

    @Override
    public final GeneratedMessageLite create(String name, Object stats) {
        Report r = Report.DEFAULT_INSTANCE;
        ReportBuilder result = new ReportBuilder();

        HealthStats hStats = (HealthStats) stats;
        Map<String, HealthStats> bundle = ProtoBundleConverter.getStatsMap(hStats, 40001);
        List items = IntStatsConverter.INSTANCE.convertMap(bundle);
        result.addAllItems(items);

        // A null HealthStats or an absent key gives an empty map, so no events are added and
        // getMeasurements is never called for missing data.
        Map<String, Long> longMap = hStats == null || !hStats.hasMeasurements(40002)
            ? Collections.emptyMap()
            : hStats.getMeasurements(40002);
        List values = LongValueConverter.INSTANCE.convertMap(longMap);
        result.addAllEvents(values);

        if (name != null) {
            Event ev = ProtoBundleConverter.newTimerName(name);
            // copy the built message before writing to it unless it is still mutable
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            Report report = (Report) result.instance;
            ev.getClass();
            report.event = ev;
            report.bitField0 |= 1;
        }

        Report out = (Report) result.build();

        if (ProtoBundleConverter.isEmptyLabels(out)) {
            return null;
        }

        return out;
    }

    @Override
    public final GeneratedMessageLite diff(GeneratedMessageLite a, GeneratedMessageLite b) {
        Report ra = (Report)a;
        Report rb = (Report)b;

        if (ra == null || rb == null) {
            return ra;
        }

        ReportBuilder out = new ReportBuilder();
        IntStatsConverter intC = IntStatsConverter.INSTANCE;

        // Items of a with no same-named item in b are kept whole, since IntStatsConverter.diff
        // returns a when b is null.
        List items = intC.diffAll(ra.items, rb.items);
        out.addAllItems(items);

        LongValueConverter longC = LongValueConverter.INSTANCE;

        List values = longC.diffAll(ra.events, rb.events);
        out.addAllEvents(values);

        // The event is taken from a, or the default instance, and bit 1 is always set, so the
        // difference keeps a's label.
        Event names = ra.event == null ? Event.DEFAULT_INSTANCE: ra.event;
        if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
            out.copyOnWrite();
        }
        Report report = (Report) out.instance;
        names.getClass();
        report.event = names;
        report.bitField0 |= 1;

        Report r = (Report)out.build();

        if (ProtoBundleConverter.isEmptyLabels(r)) {
            return null;
        }

        return r;
    }

    @Override
    public final String getName(GeneratedMessageLite msg) {
        Event event = ((Report)msg).event;
        Event ev = event == null ? Event.DEFAULT_INSTANCE : event;
        return ev.label;
    }

    private MeasurementsConverter() {}
}
