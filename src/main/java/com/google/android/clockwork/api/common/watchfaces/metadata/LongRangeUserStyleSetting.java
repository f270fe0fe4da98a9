package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class LongRangeUserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LongRangeUserStyleSetting DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public BaseUserStyleSetting base_;
    public Int64Value defaultValue_;
    public Int64Value maximumValue_;
    public Int64Value minimumValue_;
    public Internal.ProtobufList options_ = ProtobufArrayList.EMPTY_LIST;

    static {
        LongRangeUserStyleSetting longRangeUserStyleSetting = new LongRangeUserStyleSetting();
        DEFAULT_INSTANCE = longRangeUserStyleSetting;
        GeneratedMessageLite.defaultInstanceMap.put(LongRangeUserStyleSetting.class, longRangeUserStyleSetting);
    }

    @Override
    public final Object dynamicMethod(int i, Object o) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"base_", "options_", LongRangeOption.class, "minimumValue_", "maximumValue_", "defaultValue_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t\u0004\t\u0005\t", fields);
            case 3:
                return new LongRangeUserStyleSetting();
            case 4:
                return new LongRangeUserStyleSetting$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LongRangeUserStyleSetting.class) {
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

    public static LongRangeUserStyleSetting$Builder newBuilder() {
        return new LongRangeUserStyleSetting$Builder();
    }
}
