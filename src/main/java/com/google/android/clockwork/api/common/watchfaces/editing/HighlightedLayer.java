package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class HighlightedLayer extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HighlightedLayer DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public Int32Value backgroundTint_;
    private int bitField0_;
    public Int32Value highlightTint_;
    public HighlightedElement highlightedElement_;

    static {
        HighlightedLayer highlightedLayer = new HighlightedLayer();
        DEFAULT_INSTANCE = highlightedLayer;
        GeneratedMessageLite.defaultInstanceMap.put(HighlightedLayer.class, highlightedLayer);
    }

    private HighlightedLayer() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001ဉ\u0000\u0002\t\u0003\t", new Object[]{"bitField0_", "highlightedElement_", "highlightTint_", "backgroundTint_"});
            case 3:
                return new HighlightedLayer();
            case 4:
                return new HighlightedLayer$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (HighlightedLayer.class) {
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
