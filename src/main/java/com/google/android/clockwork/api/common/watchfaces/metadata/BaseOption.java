package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class BaseOption extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BaseOption DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public ByteString optionId_;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\n", new Object[]{"optionId_"});
            case 3:
                return new BaseOption();
            case 4:
                return new BaseOption$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BaseOption.class) {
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
        BaseOption defaultInstance = new BaseOption();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(BaseOption.class, defaultInstance);
    }

    public BaseOption() {
        ByteString byteString = ByteString.EMPTY;
        this.optionId_ = byteString;
    }

    public static BaseOption$Builder newBuilder() {
        return new BaseOption$Builder();
    }
}
