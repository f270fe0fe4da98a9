package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * What one option of a complications style setting changes in one complication slot: the slot id
 * (field 1), whether the slot is enabled (field 2, unset when the option leaves it as it is) and
 * its bounds per complication type (field 3, unset when the option keeps the slot's bounds).
 */
public final class ComplicationOverlay extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationOverlay DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Int32Value complicationId_;
    public BoolValue enabled_;
    public ComplicationBounds complicationBounds_;

    static {
        ComplicationOverlay defaultInstance = new ComplicationOverlay();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationOverlay.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setComplicationId(Int32Value.Builder builderForValue) {
            copyOnWrite();
            ((ComplicationOverlay) instance).complicationId_ = builderForValue.build();
            return this;
        }

        public Builder setEnabled(BoolValue.Builder builderForValue) {
            copyOnWrite();
            ((ComplicationOverlay) instance).enabled_ = builderForValue.build();
            return this;
        }

        public Builder setComplicationBounds(ComplicationBounds$Builder builderForValue) {
            copyOnWrite();
            ((ComplicationOverlay) instance).complicationBounds_ = builderForValue.build();
            return this;
        }

        @Override
        public ComplicationOverlay build() {
            return (ComplicationOverlay) super.build();
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"complicationId_", "enabled_", "complicationBounds_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t", fields);
            case 3:
                return new ComplicationOverlay();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationOverlay.class) {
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
