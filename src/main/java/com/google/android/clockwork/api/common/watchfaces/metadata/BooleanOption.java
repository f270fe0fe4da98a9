package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BooleanOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BooleanOption DEFAULT_INSTANCE;
    public BaseOption base_;
    public BoolValue value_;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"base_", "value_"});
            case 3:
                return new BooleanOption();
            case 4:
                return new BooleanOption$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BooleanOption.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        BooleanOption defaultInstance = new BooleanOption();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BooleanOption.class, defaultInstance);
    }

    public static volatile Parser PARSER;

    public static BooleanOption$Builder newBuilder() {
        return new BooleanOption$Builder();
    }
}
