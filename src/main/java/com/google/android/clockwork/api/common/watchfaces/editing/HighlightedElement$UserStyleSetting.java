package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class HighlightedElement$UserStyleSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final HighlightedElement$UserStyleSetting DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public StringValue id_;

    static {
        HighlightedElement$UserStyleSetting highlightedElement$UserStyleSetting = new HighlightedElement$UserStyleSetting();
        DEFAULT_INSTANCE = highlightedElement$UserStyleSetting;
        GeneratedMessageLite.defaultInstanceMap.put(HighlightedElement$UserStyleSetting.class, highlightedElement$UserStyleSetting);
    }

    private HighlightedElement$UserStyleSetting() {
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
                return new HighlightedElement$UserStyleSetting();
            case 4:
                return new HighlightedElement$UserStyleSetting$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (HighlightedElement$UserStyleSetting.class) {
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
