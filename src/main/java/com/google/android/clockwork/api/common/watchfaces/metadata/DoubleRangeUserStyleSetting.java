package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class DoubleRangeUserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DoubleRangeUserStyleSetting DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseUserStyleSetting base_;
    public DoubleValue defaultValue_;
    public DoubleValue maximumValue_;
    public DoubleValue minimumValue_;
    public Internal.ProtobufList options_ = ProtobufArrayList.EMPTY_LIST;

    static {
        DoubleRangeUserStyleSetting doubleRangeUserStyleSetting = new DoubleRangeUserStyleSetting();
        DEFAULT_INSTANCE = doubleRangeUserStyleSetting;
        GeneratedMessageLite.defaultInstanceMap.put(DoubleRangeUserStyleSetting.class, doubleRangeUserStyleSetting);
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"base_", "options_", DoubleRangeOption.class, "minimumValue_", "maximumValue_", "defaultValue_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t\u0004\t\u0005\t", fields);
            case 3:
                return new DoubleRangeUserStyleSetting();
            case 4:
                return new DoubleRangeUserStyleSetting$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DoubleRangeUserStyleSetting.class) {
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

    public static DoubleRangeUserStyleSetting$Builder newBuilder() {
        return new DoubleRangeUserStyleSetting$Builder();
    }
}
