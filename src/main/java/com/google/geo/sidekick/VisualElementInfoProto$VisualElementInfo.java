package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class VisualElementInfoProto$VisualElementInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final VisualElementInfoProto$VisualElementInfo DEFAULT_INSTANCE = new VisualElementInfoProto$VisualElementInfo();
    public int bitField0_;
    public boolean ignoreAttention_;
    public boolean ignoreInteraction_;
    public int interactionContext_;
    private byte memoizedIsInitialized = (byte) 2;
    public VisualElementInfoProto$VisualElementId veId_;

    private VisualElementInfoProto$VisualElementInfo() {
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
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0001\u0001\u0409\u0000\u0002\u0007\u0001\u0003\u0007\u0002\u0004\u0004\u0003", new Object[]{"bitField0_", "veId_", "ignoreInteraction_", "ignoreAttention_", "interactionContext_"});
            case 3:
                return new VisualElementInfoProto$VisualElementInfo();
            case 4:
                return new GeneratedMessageLite.Builder((char[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VisualElementInfoProto$VisualElementInfo.class) {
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
        GeneratedMessageLite.defaultInstanceMap.put(VisualElementInfoProto$VisualElementInfo.class, DEFAULT_INSTANCE);
    }
}
