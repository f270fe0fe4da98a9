package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One option of a CustomValueUserStyleSetting. Only the option's id (field 1, as in the other
 * option messages) is sent; its value is not.
 */
public final class CustomValueOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CustomValueOption DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseOption base_;

    static {
        CustomValueOption defaultInstance = new CustomValueOption();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(CustomValueOption.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBase(BaseOption value) {
            copyOnWrite();
            ((CustomValueOption) instance).base_ = value;
            return this;
        }

        @Override
        public CustomValueOption build() {
            return (CustomValueOption) super.build();
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"base_"});
            case 3:
                return new CustomValueOption();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CustomValueOption.class) {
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
}
