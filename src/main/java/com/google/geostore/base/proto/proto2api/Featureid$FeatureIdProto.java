package com.google.geostore.base.proto.proto2api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protos.proto2.bridge.MessageSet;

public final class Featureid$FeatureIdProto extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static volatile Parser PARSER;
    public static final Featureid$FeatureIdProto DEFAULT_INSTANCE = new Featureid$FeatureIdProto();
    public int bitField0_;
    public long cellId_;
    public long fprint_;
    public MessageSet temporaryData_;
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(Featureid$FeatureIdProto.class, DEFAULT_INSTANCE);
    }

    private Featureid$FeatureIdProto() {
    }

    // Dispatches the lite-runtime operations by their one-based method index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object args) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = args != null ? (byte) 1 : (byte) 0;
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u0505\u0000\u0002\u0505\u0001\u0003\u0409\u0002", new Object[]{"bitField0_", "cellId_", "fprint_", "temporaryData_"});
            case 3:
                return new Featureid$FeatureIdProto();
            case 4:
                return new GeneratedMessageLite.Builder((short[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Featureid$FeatureIdProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            AbstractParser parser2 = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                            parser = parser2;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }
}
