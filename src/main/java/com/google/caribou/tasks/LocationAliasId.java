package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LocationAliasId extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final LocationAliasId DEFAULT_INSTANCE = new LocationAliasId();
    public int bitField0_;
    public String id_ = "";

    static {
        GeneratedMessageLite.defaultInstanceMap.put(LocationAliasId.class, DEFAULT_INSTANCE);
    }

    private LocationAliasId() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "id_"};
                String info = "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new LocationAliasId();
            case 4:
                return new GeneratedMessageLite.Builder((short[][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser temp = this.PARSER;
                if (temp == null) {
                    synchronized (LocationAliasId.class) {
                        temp = this.PARSER;
                        if (temp == null) {
                            temp = new AbstractParser(DEFAULT_INSTANCE);
                            this.PARSER = temp;
                        }
                    }
                }
                return temp;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
