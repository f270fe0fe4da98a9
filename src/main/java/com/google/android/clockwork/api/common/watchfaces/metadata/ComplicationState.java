package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The state of one complication slot of a watch face: its bounds (1), bounds type (2, an enum
 * number), supported complication types (3, type ordinals), default provider type (4), enabled
 * flag (5), current type (6), initially-enabled flag (7) and whether its provider is fixed (8).
 */
public final class ComplicationState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationState DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Rect bounds_;
    public int boundsType_;
    public Internal.IntList supportedTypes_ = IntArrayList.EMPTY_LIST;
    public Int32Value defaultProviderType_;
    public BoolValue isEnabled_;
    public Int32Value currentType_;
    public BoolValue isInitiallyEnabled_;
    public BoolValue fixedComplicationProvider_;

    static {
        ComplicationState defaultInstance = new ComplicationState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationState.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBounds(Rect value) {
            copyOnWrite();
            ((ComplicationState) instance).bounds_ = value;
            return this;
        }

        public Builder setBoundsTypeValue(int value) {
            copyOnWrite();
            ((ComplicationState) instance).boundsType_ = value;
            return this;
        }

        public Builder addAllSupportedTypes(Iterable<? extends Integer> values) {
            copyOnWrite();
            ComplicationState message = (ComplicationState) instance;
            if (!message.supportedTypes_.isModifiable()) {
                message.supportedTypes_ = GeneratedMessageLite.mutableCopy(message.supportedTypes_);
            }
            AbstractMessageLite.Builder.addAll(values, message.supportedTypes_);
            return this;
        }

        public Builder setDefaultProviderType(Int32Value value) {
            copyOnWrite();
            ((ComplicationState) instance).defaultProviderType_ = value;
            return this;
        }

        public Builder setIsEnabled(BoolValue value) {
            copyOnWrite();
            ((ComplicationState) instance).isEnabled_ = value;
            return this;
        }

        public Builder setCurrentType(Int32Value value) {
            copyOnWrite();
            ((ComplicationState) instance).currentType_ = value;
            return this;
        }

        public Builder setIsInitiallyEnabled(BoolValue value) {
            copyOnWrite();
            ((ComplicationState) instance).isInitiallyEnabled_ = value;
            return this;
        }

        public Builder setFixedComplicationProvider(BoolValue value) {
            copyOnWrite();
            ((ComplicationState) instance).fixedComplicationProvider_ = value;
            return this;
        }

        @Override
        public ComplicationState build() {
            return (ComplicationState) super.build();
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"bounds_", "boundsType_", "supportedTypes_", "defaultProviderType_", "isEnabled_",
                        "currentType_", "isInitiallyEnabled_", "fixedComplicationProvider_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\t\u0002\f\u0003'\u0004\t\u0005\t\u0006\t\u0007\t\b\t", fields);
            case 3:
                return new ComplicationState();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationState.class) {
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
