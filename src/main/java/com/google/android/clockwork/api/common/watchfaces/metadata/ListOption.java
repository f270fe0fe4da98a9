package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class ListOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListOption DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseOption base_;
    public StringValue displayName_;
    public ByteString icon_ = ByteString.EMPTY;

    static {
        ListOption listOption = new ListOption();
        DEFAULT_INSTANCE = listOption;
        GeneratedMessageLite.defaultInstanceMap.put(ListOption.class, listOption);
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"base_", "icon_", "displayName_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\t\u0002\n\u0003\t", fields);
            case 3:
                return new ListOption();
            case 4:
                return new ListOption$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListOption.class) {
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

    public static ListOption$Builder newBuilder() {
        return new ListOption$Builder();
    }
}
