package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RecurrenceId
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public int bitField0_;
    public String id_ = "";

    public static final RecurrenceId DEFAULT_INSTANCE = new RecurrenceId();
    private static volatile Parser PARSER;

    // Runtime dispatch; the operation index is one-based, zero is rejected.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"bitField0_", "id_",};
                String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new RecurrenceId();
            case 4:
                return new GeneratedMessageLite.Builder((float[][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RecurrenceId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
        }
        throw new UnsupportedOperationException();
    }

    static {
        defaultInstanceMap.put(RecurrenceId.class, DEFAULT_INSTANCE);
    }

    private RecurrenceId() {
    }
}
