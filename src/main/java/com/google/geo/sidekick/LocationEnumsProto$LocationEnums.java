package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LocationEnumsProto$LocationEnums extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER = null;
    public static final LocationEnumsProto$LocationEnums DEFAULT_INSTANCE = new LocationEnumsProto$LocationEnums();

    static {
        GeneratedMessageLite.defaultInstanceMap.put(LocationEnumsProto$LocationEnums.class, DEFAULT_INSTANCE);
    }

    private LocationEnumsProto$LocationEnums() {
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
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case 3:
                return new LocationEnumsProto$LocationEnums();
            case 4:
                return new GeneratedMessageLite.Builder((char[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser tmpPARSER = LocationEnumsProto$LocationEnums.PARSER;
                if (tmpPARSER == null) {
                    synchronized (LocationEnumsProto$LocationEnums.class) {
                        tmpPARSER = LocationEnumsProto$LocationEnums.PARSER;
                        if (tmpPARSER == null) {
                            tmpPARSER = new AbstractParser(DEFAULT_INSTANCE);
                            LocationEnumsProto$LocationEnums.PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
