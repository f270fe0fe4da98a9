package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class InterestProto$Interest$Filter extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final InterestProto$Interest$Filter DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public String reminderTaskId_ = "";
    public String tvContentId_ = "";
    public String agendaQuery_ = "";

    static {
        InterestProto$Interest$Filter interestProto$Interest$Filter = new InterestProto$Interest$Filter();
        DEFAULT_INSTANCE = interestProto$Interest$Filter;
        GeneratedMessageLite.defaultInstanceMap.put(InterestProto$Interest$Filter.class, interestProto$Interest$Filter);
    }

    private InterestProto$Interest$Filter() {
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\b\u0000\u0002\b\u0001\u0003\b\u0002", new Object[]{"bitField0_", "tvContentId_", "reminderTaskId_", "agendaQuery_"});
            case 3:
                return new InterestProto$Interest$Filter();
            case 4:
                return new GeneratedMessageLite.Builder((boolean[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (InterestProto$Interest$Filter.class) {
                        parser = PARSER;
                        if (parser == null) {
                            AbstractParser abstractParser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = abstractParser;
                            parser = abstractParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
