package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CellularInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CellularInfo DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public String carrierName_;
    public int mcc_;
    public int mnc_;

    public CellularInfo() {
        this.carrierName_ = "";
    }

    static {
        CellularInfo defaultInstance = new CellularInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(CellularInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int type, Object param) {
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1004\0\u0002\u1004\u0001\u0003\u1008\u0002", new Object[] {"bitField0_", "mnc_", "mcc_", "carrierName_"});
            case 3:
                return new CellularInfo();
            case 4:
                return new CellularInfo$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                Parser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (CellularInfo.class) {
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
