package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CompanionTime$TimeDisplayStyle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CompanionTime$TimeDisplayStyle DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public boolean is24Hour_;

    static {
        CompanionTime$TimeDisplayStyle companionTime$TimeDisplayStyle = new CompanionTime$TimeDisplayStyle();
        DEFAULT_INSTANCE = companionTime$TimeDisplayStyle;
        GeneratedMessageLite.defaultInstanceMap.put(CompanionTime$TimeDisplayStyle.class, companionTime$TimeDisplayStyle);
    }

    private CompanionTime$TimeDisplayStyle() {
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
                Object[] objArr = {"bitField0_", "is24Hour_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u0007\0", objArr);
            case 3:
                return new CompanionTime$TimeDisplayStyle();
            case 4:
                return new GeneratedMessageLite.Builder((short) 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CompanionTime$TimeDisplayStyle.class) {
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
