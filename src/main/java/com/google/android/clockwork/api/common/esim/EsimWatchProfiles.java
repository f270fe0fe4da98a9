package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class EsimWatchProfiles extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EsimWatchProfiles DEFAULT_INSTANCE;
    static {
        EsimWatchProfiles esimWatchProfiles = new EsimWatchProfiles();
        DEFAULT_INSTANCE = esimWatchProfiles;
        GeneratedMessageLite.defaultInstanceMap.put(EsimWatchProfiles.class, esimWatchProfiles);
    }

    public static volatile Parser PARSER;
    public Internal.ProtobufList watchProfile_ = ProtobufArrayList.EMPTY_LIST;

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"watchProfile_", EsimWatchProfile.class});
            case 3:
                return new EsimWatchProfiles();
            case 4:
                return new EsimWatchProfiles$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EsimWatchProfiles.class) {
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
