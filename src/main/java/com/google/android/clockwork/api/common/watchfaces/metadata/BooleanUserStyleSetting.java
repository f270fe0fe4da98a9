package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class BooleanUserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BooleanUserStyleSetting DEFAULT_INSTANCE;
    public BaseUserStyleSetting base_;
    public Internal.ProtobufList options_ = ProtobufArrayList.EMPTY_LIST;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", new Object[]{"base_", "options_", BooleanOption.class});
            case 3:
                return new BooleanUserStyleSetting();
            case 4:
                return new BooleanUserStyleSetting$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BooleanUserStyleSetting.class) {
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
        BooleanUserStyleSetting defaultInstance = new BooleanUserStyleSetting();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BooleanUserStyleSetting.class, defaultInstance);
    }

    public static volatile Parser PARSER;

    public static BooleanUserStyleSetting$Builder newBuilder() {
        return new BooleanUserStyleSetting$Builder();
    }
}
