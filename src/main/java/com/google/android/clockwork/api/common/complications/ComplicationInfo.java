package com.google.android.clockwork.api.common.complications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class ComplicationInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ComplicationInfo DEFAULT_INSTANCE = new ComplicationInfo();
    public Int32Value dataType_;
    public StringValue providerComponentName_;
    public Int32Value slotId_;

    public static ComplicationInfo$Builder newBuilder() {
        return new ComplicationInfo$Builder();
    }

    public Int32Value getSlotId() {
        return slotId_ == null ? Int32Value.DEFAULT_INSTANCE : slotId_;
    }

    public Int32Value getDataType() {
        return dataType_ == null ? Int32Value.DEFAULT_INSTANCE : dataType_;
    }

    public boolean hasProviderComponentName() {
        return providerComponentName_ != null;
    }

    public StringValue getProviderComponentName() {
        return providerComponentName_ == null ? StringValue.DEFAULT_INSTANCE : providerComponentName_;
    }


    static {
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationInfo.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their 1-based method index.
    @Override
    public final Object dynamicMethod(int methodIndex, Object arg) {
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objArr = {"slotId_", "providerComponentName_", "dataType_"};
                    ComplicationInfo complicationInfo = DEFAULT_INSTANCE;
                    return new RawMessageInfo(complicationInfo, "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\t\u0002\t\u0003\t", objArr);
                }
            case 3:
                return new ComplicationInfo();
            case 4:
                return new ComplicationInfo$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ComplicationInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                return null;
        }
    }
}
