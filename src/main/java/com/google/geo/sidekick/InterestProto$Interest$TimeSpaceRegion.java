package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class InterestProto$Interest$TimeSpaceRegion extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final InterestProto$Interest$TimeSpaceRegion DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public long endSeconds_;
    public LocationProto$Location location_;
    public long startSeconds_;
    private byte memoizedIsInitialized = 2;

    static {
        InterestProto$Interest$TimeSpaceRegion interestProto$Interest$TimeSpaceRegion = new InterestProto$Interest$TimeSpaceRegion();
        DEFAULT_INSTANCE = interestProto$Interest$TimeSpaceRegion;
        GeneratedMessageLite.defaultInstanceMap.put(InterestProto$Interest$TimeSpaceRegion.class, interestProto$Interest$TimeSpaceRegion);
    }

    private InterestProto$Interest$TimeSpaceRegion() {
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 != null ? (byte) 1 : (byte) 0;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0001\u0001\u0409\u0000\u0002\u0002\u0001\u0003\u0002\u0002", new Object[]{"bitField0_", "location_", "startSeconds_", "endSeconds_"});
            case 3:
                return new InterestProto$Interest$TimeSpaceRegion();
            case 4:
                return new GeneratedMessageLite.Builder((float[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (InterestProto$Interest$TimeSpaceRegion.class) {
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
