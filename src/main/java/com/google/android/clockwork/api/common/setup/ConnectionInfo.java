package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConnectionInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ConnectionInfo DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public CellularInfo cellInfo_;
    public int bitField0_;

    static {
        DEFAULT_INSTANCE = new ConnectionInfo();
        GeneratedMessageLite.defaultInstanceMap.put(ConnectionInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int type, Object param) {
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1009\0", new Object[] {"bitField0_", "cellInfo_"});
            case 3:
                return new ConnectionInfo();
            case 4:
                return new ConnectionInfo$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                Parser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ConnectionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    parser2 = parser;
                }
                return parser2;
            default:
                return null;
        }
    }
}
