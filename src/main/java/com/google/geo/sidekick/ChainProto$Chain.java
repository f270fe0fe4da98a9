package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protos.localsearch.ChainIdProto$ChainId;

/**
 * Lite form of the chain a location belongs to: field 1 the chain id, field 2 its display name,
 * as the nano ChainProto$Chain writes them. Bits 1 and 2 of bitField0_ mark them present.
 */
public final class ChainProto$Chain extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ChainProto$Chain DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public ChainIdProto$ChainId chainId_;
    public String displayName_ = "";

    static {
        ChainProto$Chain defaultInstance = new ChainProto$Chain();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(ChainProto$Chain.class, defaultInstance);
    }

    private ChainProto$Chain() {
    }

    // Dispatches the protobuf-lite runtime operations; method is the 1-based operation index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0000\u0002\b\u0001", new Object[]{"bitField0_", "chainId_", "displayName_"});
            case 3:
                return new ChainProto$Chain();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChainProto$Chain.class) {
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
