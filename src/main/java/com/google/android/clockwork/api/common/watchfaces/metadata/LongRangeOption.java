package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int64Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LongRangeOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LongRangeOption DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseOption base_;
    public Int64Value value_;

    static {
        LongRangeOption longRangeOption = new LongRangeOption();
        DEFAULT_INSTANCE = longRangeOption;
        GeneratedMessageLite.defaultInstanceMap.put(LongRangeOption.class, longRangeOption);
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"base_", "value_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", fields);
            case 3:
                return new LongRangeOption();
            case 4:
                return new LongRangeOption$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LongRangeOption.class) {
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

    public static LongRangeOption$Builder newBuilder() {
        return new LongRangeOption$Builder();
    }
}
