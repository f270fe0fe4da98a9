package com.google.android.clockwork.api.common.complications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class ProviderEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final ProviderEntry DEFAULT_INSTANCE = new ProviderEntry();
    public StringValue componentName_;
    public StringValue configAction_;
    public StringValue iconAssetKey_;
    public StringValue providerName_;
    public Internal.IntList supportedTypes_ = IntArrayList.EMPTY_LIST;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ProviderEntry.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their 1-based method index.
    @Override
    public final Object dynamicMethod(int methodIndex, Object arg) {
        switch (methodIndex - 1) {
            case 0:
                return (byte) 1;
            case 2:
                {
                    Object[] objArr = {"componentName_", "providerName_", "configAction_", "iconAssetKey_",
                            "supportedTypes_"};
                    ProviderEntry providerEntry = DEFAULT_INSTANCE;
                    return new RawMessageInfo(providerEntry,
                            "\0\u0005\0\0\u0001\u0005\u0005\0\u0001\0\u0001\t\u0002\t\u0003\t\u0004\t\u0005'", objArr);
                }
            case 3:
                return new ProviderEntry();
            case 4:
                return new ProviderEntry$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ProviderEntry.class) {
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
