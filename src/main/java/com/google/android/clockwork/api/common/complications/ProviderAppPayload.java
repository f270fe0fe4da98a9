package com.google.android.clockwork.api.common.complications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class ProviderAppPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ProviderAppPayload DEFAULT_INSTANCE = new ProviderAppPayload();
    public StringValue appName_;
    public StringValue iconAssetKey_;
    public StringValue packageName_;
    public Internal.ProtobufList providerEntries_ = ProtobufArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ProviderAppPayload.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their 1-based method index.
    @Override
    public final Object dynamicMethod(int methodIndex, Object arg) {
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objArr = {"packageName_", "appName_", "iconAssetKey_", "providerEntries_", ProviderEntry.class};
                    ProviderAppPayload providerAppPayload = DEFAULT_INSTANCE;
                    return new RawMessageInfo(providerAppPayload,
                            "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\t\u0002\t\u0003\t\u0004\u001b", objArr);
                }
            case 3:
                return new ProviderAppPayload();
            case 4:
                return new ProviderAppPayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ProviderAppPayload.class) {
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
