package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ComplicationBounds extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationBounds DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public MapFieldLite typeToBounds_ = MapFieldLite.EMPTY_MAP_FIELD;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"typeToBounds_", ComplicationBounds$TypeToBoundsDefaultEntryHolder.defaultEntry});
            case 3:
                return new ComplicationBounds();
            case 4:
                return new ComplicationBounds$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ComplicationBounds.class) {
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
        ComplicationBounds defaultInstance = new ComplicationBounds();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(ComplicationBounds.class, defaultInstance);
    }

    public static ComplicationBounds$Builder newBuilder() {
        return new ComplicationBounds$Builder();
    }
}
