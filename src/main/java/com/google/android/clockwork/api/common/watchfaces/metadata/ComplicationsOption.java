package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

/**
 * One option of a ComplicationsUserStyleSetting. Fields 1 to 3 are numbered as in ListOption (id,
 * icon as WEBP bytes, display name); field 4 lists the option's complication overlays.
 */
public final class ComplicationsOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationsOption DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseOption base_;
    public ByteString icon_ = ByteString.EMPTY;
    public StringValue displayName_;
    public Internal.ProtobufList complicationOverlays_ = ProtobufArrayList.EMPTY_LIST;

    static {
        ComplicationsOption defaultInstance = new ComplicationsOption();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationsOption.class, defaultInstance);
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
            ((ComplicationsOption) instance).base_ = value;
            return this;
        }

        public Builder setDisplayName(StringValue.Builder builderForValue) {
            copyOnWrite();
            ((ComplicationsOption) instance).displayName_ = builderForValue.build();
            return this;
        }

        public Builder setIcon(ByteString value) {
            copyOnWrite();
            ((ComplicationsOption) instance).icon_ = value;
            return this;
        }

        public Builder addAllComplicationOverlays(Iterable<? extends ComplicationOverlay> values) {
            copyOnWrite();
            ComplicationsOption message = (ComplicationsOption) instance;
            if (!message.complicationOverlays_.isModifiable()) {
                message.complicationOverlays_ = GeneratedMessageLite.mutableCopy(message.complicationOverlays_);
            }
            AbstractMessageLite.Builder.addAll(values, message.complicationOverlays_);
            return this;
        }

        @Override
        public ComplicationsOption build() {
            return (ComplicationsOption) super.build();
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"base_", "icon_", "displayName_", "complicationOverlays_", ComplicationOverlay.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\t\u0002\n\u0003\t\u0004\u001b", fields);
            case 3:
                return new ComplicationsOption();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationsOption.class) {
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
