package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PhoneNumberProto$PhoneNumber extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PhoneNumberProto$PhoneNumber DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public String value_ = "";

    static {
        PhoneNumberProto$PhoneNumber defaultInstance = new PhoneNumberProto$PhoneNumber();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(PhoneNumberProto$PhoneNumber.class, defaultInstance);
    }

    private PhoneNumberProto$PhoneNumber() {
    }

    // Dispatches the protobuf-lite runtime operations; method is the 1-based operation index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000", new Object[]{"bitField0_", "value_"});
            case 3:
                return new PhoneNumberProto$PhoneNumber();
            case 4:
                return new GeneratedMessageLite.Builder((int[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PhoneNumberProto$PhoneNumber.class) {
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
