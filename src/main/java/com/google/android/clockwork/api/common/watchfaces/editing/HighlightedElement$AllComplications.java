package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class HighlightedElement$AllComplications extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HighlightedElement$AllComplications DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        HighlightedElement$AllComplications highlightedElement$AllComplications = new HighlightedElement$AllComplications();
        DEFAULT_INSTANCE = highlightedElement$AllComplications;
        GeneratedMessageLite.defaultInstanceMap.put(HighlightedElement$AllComplications.class, highlightedElement$AllComplications);
    }

    private HighlightedElement$AllComplications() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new HighlightedElement$AllComplications();
            case 4:
                return new HighlightedElement$AllComplications$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (HighlightedElement$AllComplications.class) {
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
