package com.google.geo.sidekick;

import com.google.common.logging.proto2api.Eventid;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class VisualElementInfoProto$VisualElementId extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final VisualElementInfoProto$VisualElementId DEFAULT_INSTANCE = new VisualElementInfoProto$VisualElementId();
    public int bitField0_;
    public Eventid.EventIdMessage eventId_;
    private byte memoizedIsInitialized = (byte) 2;
    public int elementIndex_ = -1;
    public int veIndex_ = -1;
    public int veType_;

    private VisualElementInfoProto$VisualElementId() {
    }

    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg0) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0001\u0001\u0409\u0000\u0002\u0004\u0001\u0003\u0004\u0002\u0004\u0004\u0003", new Object[]{"bitField0_", "eventId_", "veType_", "veIndex_", "elementIndex_"});
            case 3:
                return new VisualElementInfoProto$VisualElementId();
            case 4:
                return new GeneratedMessageLite.Builder((byte[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VisualElementInfoProto$VisualElementId.class) {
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

    static {
        GeneratedMessageLite.defaultInstanceMap.put(VisualElementInfoProto$VisualElementId.class, DEFAULT_INSTANCE);
    }
}
