package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class HighlightedElement extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HighlightedElement DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public Object element_;
    public int elementCase_ = 0;

    static {
        HighlightedElement highlightedElement = new HighlightedElement();
        DEFAULT_INSTANCE = highlightedElement;
        GeneratedMessageLite.defaultInstanceMap.put(HighlightedElement.class, highlightedElement);
    }

    private HighlightedElement() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", new Object[]{"element_", "elementCase_", HighlightedElement$AllComplications.class, HighlightedElement$Complication.class, HighlightedElement$UserStyleSetting.class});
            case 3:
                return new HighlightedElement();
            case 4:
                return new HighlightedElement$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (HighlightedElement.class) {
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
