// Stand-in for the vendor lite message caribou.tasks DateTime.Time (a time of day), written from its
// caller: hour, minute and second under presence bits 1, 2 and 4, as fields 1 to 3 like the reminders'
// own DueDate.Time.
package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DateTime$Time extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final DateTime$Time DEFAULT_INSTANCE = new DateTime$Time();
    public int bitField0_;
    public int hour_;
    public int minute_;
    public int second_;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(DateTime$Time.class, DEFAULT_INSTANCE);
    }

    private DateTime$Time() {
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
                Object[] objects = {"bitField0_", "hour_", "minute_", "second_"};
                String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000"
                        + "\u0001\u0004\u0000\u0002\u0004\u0001\u0003\u0004\u0002";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new DateTime$Time();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser temp = PARSER;
                if (temp == null) {
                    synchronized (DateTime$Time.class) {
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
