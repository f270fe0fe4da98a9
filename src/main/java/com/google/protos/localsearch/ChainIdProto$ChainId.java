package com.google.protos.localsearch;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ChainIdProto$ChainId extends GeneratedMessageLite
                implements MessageLiteOrBuilder {

    private static volatile Parser PARSER;
    public static final ChainIdProto$ChainId DEFAULT_INSTANCE;

    public int bitField0_;

    public String prominentEntityId_;

    public String sitechunk_;

    public String category_;

    private ChainIdProto$ChainId() {
        this.prominentEntityId_ = "";
        this.sitechunk_ = "";
        this.category_ = "";
    }

    // Dispatches on a 1-based method index; 0 is not a valid index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        int index = method - 1;
        if (method == 0) {
            throw null;
        }
        switch (index) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fields = {"bitField0_", "prominentEntityId_", "sitechunk_", "category_"};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\b\0\u0002\b\u0001\u0003\b\u0002", fields);
            }
            case 3: {
                return new ChainIdProto$ChainId();
            }
            case 4: {
                return new GeneratedMessageLite.Builder((boolean[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ChainIdProto$ChainId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new ChainIdProto$ChainId();
        GeneratedMessageLite.defaultInstanceMap.put(ChainIdProto$ChainId.class, DEFAULT_INSTANCE);
    }
}
