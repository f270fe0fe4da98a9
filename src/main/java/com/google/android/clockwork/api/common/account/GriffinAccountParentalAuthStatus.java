package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class GriffinAccountParentalAuthStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final GriffinAccountParentalAuthStatus DEFAULT_INSTANCE = new GriffinAccountParentalAuthStatus();
    private static volatile Parser PARSER;
    private int bitField0_;
    public long parentalAuthStatusChangeTimestampMs_;
    public int parentalAuthStatus_;
    public String griffinAccountEmail_ = "";

    private GriffinAccountParentalAuthStatus() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "griffinAccountEmail_", "parentalAuthStatus_", ParentalAuthStatus$ParentalAuthStatusVerifier.INSTANCE, "parentalAuthStatusChangeTimestampMs_"};
                GriffinAccountParentalAuthStatus instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u100c\u0001\u0003\u1002\u0002", objects);
            case 3:
                return new GriffinAccountParentalAuthStatus();
            case 4:
                return new GriffinAccountParentalAuthStatus$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GriffinAccountParentalAuthStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.defaultInstanceMap.put(GriffinAccountParentalAuthStatus.class, DEFAULT_INSTANCE);
    }
}
