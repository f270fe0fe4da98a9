package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class BaseUserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BaseUserStyleSetting DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Internal.IntList affectsLayers_ = IntArrayList.EMPTY_LIST;
    public Int32Value defaultOptionIndex_;
    public StringValue description_;
    public StringValue displayName_;
    public StringValue id_;
    public ByteString icon_;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\t\u0002\t\u0003\t\u0004\n\u0005\t\u0006'", new Object[]{"id_", "displayName_", "description_", "icon_", "defaultOptionIndex_", "affectsLayers_"});
            case 3:
                return new BaseUserStyleSetting();
            case 4:
                return new BaseUserStyleSetting$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BaseUserStyleSetting.class) {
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
        BaseUserStyleSetting defaultInstance = new BaseUserStyleSetting();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BaseUserStyleSetting.class, defaultInstance);
    }

    public BaseUserStyleSetting() {
        ByteString byteString = ByteString.EMPTY;
        this.icon_ = byteString;
    }

    public static BaseUserStyleSetting$Builder newBuilder() {
        return new BaseUserStyleSetting$Builder();
    }
}
