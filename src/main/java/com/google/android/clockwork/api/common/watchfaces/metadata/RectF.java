package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.FloatValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RectF extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RectF DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public FloatValue bottom_;
    public FloatValue left_;
    public FloatValue right_;
    public FloatValue top_;

    static {
        RectF rectF = new RectF();
        DEFAULT_INSTANCE = rectF;
        GeneratedMessageLite.defaultInstanceMap.put(RectF.class, rectF);
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"left_", "top_", "right_", "bottom_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t", fields);
            case 3:
                return new RectF();
            case 4:
                return new RectF$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (RectF.class) {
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

    public static RectF$Builder newBuilder() {
        return new RectF$Builder();
    }
}
