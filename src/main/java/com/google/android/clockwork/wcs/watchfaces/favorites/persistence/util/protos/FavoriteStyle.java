package com.google.android.clockwork.wcs.watchfaces.favorites.persistence.util.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FavoriteStyle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FavoriteStyle DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public MapFieldLite options_ = MapFieldLite.EMPTY_MAP_FIELD;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"options_", FavoriteStyle$OptionsDefaultEntryHolder.defaultEntry};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", objects);
            }
            case 3:
                return new FavoriteStyle();
            case 4:
                return new FavoriteStyle$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FavoriteStyle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }

    static {
        FavoriteStyle favoriteStyle = new FavoriteStyle();
        DEFAULT_INSTANCE = favoriteStyle;
        GeneratedMessageLite.defaultInstanceMap.put(FavoriteStyle.class, favoriteStyle);
    }
}
