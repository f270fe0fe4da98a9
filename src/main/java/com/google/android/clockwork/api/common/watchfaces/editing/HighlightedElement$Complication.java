package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class HighlightedElement$Complication extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HighlightedElement$Complication DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public Int32Value id_;

    static {
        HighlightedElement$Complication highlightedElement$Complication = new HighlightedElement$Complication();
        DEFAULT_INSTANCE = highlightedElement$Complication;
        GeneratedMessageLite.defaultInstanceMap.put(HighlightedElement$Complication.class, highlightedElement$Complication);
    }

    private HighlightedElement$Complication() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"id_"});
            case 3:
                return new HighlightedElement$Complication();
            case 4:
                return new HighlightedElement$Complication$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (HighlightedElement$Complication.class) {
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
}
