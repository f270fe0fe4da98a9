package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CompanionTimeZone extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CompanionTimeZone DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int currentUtcOffsetMs_;
    public long nextTimeChangeDateMs_;
    public int rawUtcOffsetMs_;
    public String timeZoneId_ = "";
    public int utcOffsetMsAfterNextTimeChange_;

    static {
        CompanionTimeZone companionTimeZone = new CompanionTimeZone();
        DEFAULT_INSTANCE = companionTimeZone;
        GeneratedMessageLite.defaultInstanceMap.put(CompanionTimeZone.class, companionTimeZone);
    }

    private CompanionTimeZone() {
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "timeZoneId_", "currentUtcOffsetMs_", "rawUtcOffsetMs_", "nextTimeChangeDateMs_", "utcOffsetMsAfterNextTimeChange_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\b\0\u0002\u0004\u0001\u0003\u0004\u0002\u0004\u0002\u0003\u0005\u0004\u0004", objArr);
            case 3:
                return new CompanionTimeZone();
            case 4:
                return new GeneratedMessageLite.Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CompanionTimeZone.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
