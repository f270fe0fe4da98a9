package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EnrollmentInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EnrollmentInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    public String enrollmentIntent_;

    private EnrollmentInfo() {
        this.enrollmentIntent_ = "";
    }

    static {
        EnrollmentInfo defaultInstance = new EnrollmentInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(EnrollmentInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int type, Object param) {
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1008\0", new Object[] {"bitField0_", "enrollmentIntent_"});
            case 3:
                return new EnrollmentInfo();
            case 4:
                return new EnrollmentInfo$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser;
                Parser parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (EnrollmentInfo.class) {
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
