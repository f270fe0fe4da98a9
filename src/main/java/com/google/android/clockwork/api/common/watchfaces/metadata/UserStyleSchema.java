package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class UserStyleSchema extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UserStyleSchema DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Internal.ProtobufList userStyleCategories_ = ProtobufArrayList.EMPTY_LIST;

    static {
        UserStyleSchema userStyleSchema = new UserStyleSchema();
        DEFAULT_INSTANCE = userStyleSchema;
        GeneratedMessageLite.defaultInstanceMap.put(UserStyleSchema.class, userStyleSchema);
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"userStyleCategories_", UserStyleSetting.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", fields);
            case 3:
                return new UserStyleSchema();
            case 4:
                return new UserStyleSchema$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (UserStyleSchema.class) {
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

    public static UserStyleSchema$Builder newBuilder() {
        return new UserStyleSchema$Builder();
    }
}
