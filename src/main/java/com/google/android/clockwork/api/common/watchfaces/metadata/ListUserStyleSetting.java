package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ListUserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListUserStyleSetting DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseUserStyleSetting base_;
    public ListOption defaultOption_;
    public Internal.ProtobufList options_ = ProtobufArrayList.EMPTY_LIST;

    static {
        ListUserStyleSetting listUserStyleSetting = new ListUserStyleSetting();
        DEFAULT_INSTANCE = listUserStyleSetting;
        GeneratedMessageLite.defaultInstanceMap.put(ListUserStyleSetting.class, listUserStyleSetting);
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"base_", "options_", ListOption.class, "defaultOption_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t", fields);
            case 3:
                return new ListUserStyleSetting();
            case 4:
                return new ListUserStyleSetting$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListUserStyleSetting.class) {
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

    public static ListUserStyleSetting$Builder newBuilder() {
        return new ListUserStyleSetting$Builder();
    }
}
