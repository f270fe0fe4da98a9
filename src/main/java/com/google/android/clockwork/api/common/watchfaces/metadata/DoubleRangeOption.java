package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One option of a DoubleRangeUserStyleSetting, shaped like LongRangeOption. */
public final class DoubleRangeOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DoubleRangeOption DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseOption base_;
    public DoubleValue value_;

    static {
        DoubleRangeOption defaultInstance = new DoubleRangeOption();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(DoubleRangeOption.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBase(BaseOption value) {
            copyOnWrite();
            ((DoubleRangeOption) instance).base_ = value;
            return this;
        }

        public Builder setValue(DoubleValue value) {
            copyOnWrite();
            ((DoubleRangeOption) instance).value_ = value;
            return this;
        }

        public Builder setValue(DoubleValue.Builder builderForValue) {
            return setValue(builderForValue.build());
        }

        @Override
        public DoubleRangeOption build() {
            return (DoubleRangeOption) super.build();
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"base_", "value_"});
            case 3:
                return new DoubleRangeOption();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DoubleRangeOption.class) {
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

    public static Builder newBuilder() {
        return new Builder();
    }
}
