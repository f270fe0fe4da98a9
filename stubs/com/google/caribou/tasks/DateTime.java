// Stand-in for the vendor lite message caribou.tasks DateTime (a task's due or event date), written
// from its callers: the reminders bridge fills year, month, day, time, period, date range, absolute time,
// unspecified-future-time and all-day under presence bits 1 to 256, and Task carries it as fields 5 and 7.
// The presence bits follow the field numbers, so fields 1 to 9 are taken in that order; the types
// mirror the reminders' own DueDate message (absolute time as fixed64).
package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DateTime extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final DateTime DEFAULT_INSTANCE = new DateTime();
    public int bitField0_;
    public int year_;
    public int month_;
    public int day_;
    public DateTime$Time time_;
    public int period_ = 1;
    public int dateRange_ = 1;
    public long absoluteTimeMs_;
    public boolean unspecifiedFutureTime_;
    public boolean allDay_;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(DateTime.class, DEFAULT_INSTANCE);
    }

    private DateTime() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "year_", "month_", "day_", "time_", "period_", DateTime$Period.internalGetVerifier(), "dateRange_", DateTime$DateRange.internalGetVerifier(), "absoluteTimeMs_", "unspecifiedFutureTime_", "allDay_"};
                // proto2; 9 fields numbered 1 to 9: int32 x3, message, enum x2, fixed64, bool x2,
                // each with its presence bit 0 to 8.
                String info = "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000"
                        + "\u0001\u0004\u0000\u0002\u0004\u0001\u0003\u0004\u0002\u0004\t\u0003\u0005\f\u0004"
                        + "\u0006\f\u0005\u0007\u0005\u0006\b\u0007\u0007\t\u0007\b";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new DateTime();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser temp = PARSER;
                if (temp == null) {
                    synchronized (DateTime.class) {
                        temp = PARSER;
                        if (temp == null) {
                            temp = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = temp;
                        }
                    }
                }
                return temp;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
