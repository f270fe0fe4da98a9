package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * The custom value kind of UserStyleSetting: its common base (1) and its options (2), numbered as
 * in the other setting kinds.
 */
public final class CustomValueUserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CustomValueUserStyleSetting DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseUserStyleSetting base_;
    public Internal.ProtobufList options_ = ProtobufArrayList.EMPTY_LIST;

    static {
        CustomValueUserStyleSetting defaultInstance = new CustomValueUserStyleSetting();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(CustomValueUserStyleSetting.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBase(BaseUserStyleSetting value) {
            copyOnWrite();
            ((CustomValueUserStyleSetting) instance).base_ = value;
            return this;
        }

        public Builder addAllOptions(Iterable<? extends CustomValueOption> values) {
            copyOnWrite();
            CustomValueUserStyleSetting message = (CustomValueUserStyleSetting) instance;
            if (!message.options_.isModifiable()) {
                message.options_ = GeneratedMessageLite.mutableCopy(message.options_);
            }
            AbstractMessageLite.Builder.addAll(values, message.options_);
            return this;
        }

        @Override
        public CustomValueUserStyleSetting build() {
            return (CustomValueUserStyleSetting) super.build();
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", new Object[]{"base_", "options_", CustomValueOption.class});
            case 3:
                return new CustomValueUserStyleSetting();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CustomValueUserStyleSetting.class) {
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
