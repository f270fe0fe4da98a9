package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.android.clockwork.api.common.watchfaces.metadata.ComplicationStates;
import com.google.android.clockwork.api.common.watchfaces.metadata.UserStyleSchema;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Metadata extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Metadata DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public ComplicationStates complicationStates_;
    public UserStyleSchema styleSchema_;

    static {
        Metadata metadata = new Metadata();
        DEFAULT_INSTANCE = metadata;
        GeneratedMessageLite.defaultInstanceMap.put(Metadata.class, metadata);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"styleSchema_", "complicationStates_"});
            case 3:
                return new Metadata();
            case 4:
                return new Metadata$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata.class) {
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

    public static Metadata$Builder newBuilder() {
        return new Metadata$Builder();
    }
}
