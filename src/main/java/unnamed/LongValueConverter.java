/*
 * Wraps one counter reading in a CounterValue with an optional name event and takes the difference
 * between two readings. It is the per-entry converter for plain Long maps, such as the measurement
 * map MeasurementsConverter reads, and follows the StatsConverter rule of pairing entries by
 * label.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Converts one Long measurement into a CounterValue. Zero values and zero differences yield null so that
 * list helpers drop them.
 */
final class LongValueConverter extends StatsConverter {
    public static final LongValueConverter INSTANCE = new LongValueConverter();

    @Override
    public final GeneratedMessageLite create(String name, Object input) {
        // intValue keeps only the low 32 bits, so 4294967296L becomes 0 and is dropped; a null
        // input throws NullPointerException on unboxing.
        int value = ((Long) input).intValue();
        if (value == 0) {
            return null;
        }
        CounterValue r = CounterValue.DEFAULT_INSTANCE;
        CounterValueBuilder result = new CounterValueBuilder();

        // copy the built message before writing to it unless it is still mutable
        if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
            result.copyOnWrite();
        }
        CounterValue record = (CounterValue) result.instance;
        record.valueBitField0_ |= 1;
        record.value_ = value;

        if (name != null) {
            Event ev = ProtoBundleConverter.newTimerName(name);
            if ((result.instance.memoizedSerializedSize & 0x80000000) == 0) {
                result.copyOnWrite();
            }
            CounterValue named = (CounterValue) result.instance;
            ev.getClass();
            named.event_ = ev;
            named.valueBitField0_ |= 2;
        }

        return (CounterValue) result.build();
    }

    @Override
    public final GeneratedMessageLite diff(GeneratedMessageLite a, GeneratedMessageLite b) {
        CounterValue ra = (CounterValue)a;
        CounterValue rb = (CounterValue)b;

        // A missing counterpart returns a unchanged, so a counter seen only in the newer list
        // keeps its full value.
        if (ra == null || rb == null) {
            return ra;
        }

        // Without a value in a there is nothing to subtract and the result is null; with one, 10
        // against 4 gives a CounterValue of 6.
        if ((ra.valueBitField0_ & 1) != 0) {
            int value = ra.value_ - rb.value_;
            if (value == 0) {
                return null;
            }

            CounterValueBuilder out = new CounterValueBuilder();

            // Unlike the other converters, the event is copied only when a has one set, so an
            // unnamed a yields an unnamed difference.
            if ((ra.valueBitField0_ & 2) != 0) {
                Event event = ra.event_ == null ? Event.DEFAULT_INSTANCE: ra.event_;
                if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    out.copyOnWrite();
                }
                CounterValue withEvent = (CounterValue) out.instance;
                event.getClass();
                withEvent.event_ = event;
                withEvent.valueBitField0_ |= 2;
            }

            if ((out.instance.memoizedSerializedSize & 0x80000000) == 0) {
                out.copyOnWrite();
            }
            CounterValue record = (CounterValue) out.instance;
            record.valueBitField0_ |= 1;
            record.value_ = value;
            return (CounterValue)out.build();
        }

        return null;
    }

    @Override
    public final String getName(GeneratedMessageLite msg) {
        Event event = ((CounterValue)msg).event_;
        Event ev = event == null ? Event.DEFAULT_INSTANCE : event;
        return ev.label;
    }

    private LongValueConverter() {}
}
