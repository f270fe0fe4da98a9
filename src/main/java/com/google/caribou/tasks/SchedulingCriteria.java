package com.google.caribou.tasks;

import com.google.personalization.assist.annotate.scheduler.SchedulingConstraint;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SchedulingCriteria
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public int bitField0_;
    private byte memoizedIsInitialized = 2;
    public SchedulingConstraint constraint_;
    public String schedulerSuggestionId_ = "";

    public static final SchedulingCriteria DEFAULT_INSTANCE = new SchedulingCriteria();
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
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = arg != null ? (byte) 1 : (byte) 0;
                return null;
            case 2:
                Object[] objects =
                        new Object[]{"bitField0_", "constraint_", "schedulerSuggestionId_",};
                String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0001"
                        + "\u0001\u0409\u0000\u0002\b\u0001";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new SchedulingCriteria();
            case 4:
                return new GeneratedMessageLite.Builder((byte[][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SchedulingCriteria.class) {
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
        defaultInstanceMap.put(SchedulingCriteria.class, DEFAULT_INSTANCE);
    }

    private SchedulingCriteria() {
    }
}
