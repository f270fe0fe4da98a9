/*
 * Adapts TimerStat readings to the StatsConverter contract by delegating creation and subtraction
 * of Timing messages to ProtoBundleConverter.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.os.health.TimerStat;

public final class TimerStatConverter extends StatsConverter {
    public static final TimerStatConverter INSTANCE = new TimerStatConverter();

    @Override
    public final GeneratedMessageLite create(String name, Object stat) {
        return ProtoBundleConverter.timerStatToProto(name, (TimerStat) stat);
    }

    @Override
    public final GeneratedMessageLite diff(GeneratedMessageLite a, GeneratedMessageLite b) {
        return ProtoBundleConverter.subtractTimer((Timing) a, (Timing) b);
    }

    @Override
    public final String getName(GeneratedMessageLite msg) {
        Timing timing = (Timing) msg;
        Event event = timing.event;
        Event event2 = event == null ? Event.DEFAULT_INSTANCE : event;
        // When flag 2 of the event code is set the label is the name; otherwise the timestamp is
        // written in hex, so a timestamp of 255 gives "ff".
        if ((event2.code & 2) != 0) {
            Event event3 = timing.event;
            event3 = event3 == null ? Event.DEFAULT_INSTANCE : event3;
            return event3.label;
        }
        Event event4 = timing.event;
        Event event5 = event4 == null ? Event.DEFAULT_INSTANCE : event4;
        return Long.toHexString(event5.timestamp);
    }

    private TimerStatConverter() {}
}
