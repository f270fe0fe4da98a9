package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ProfileActivationStates extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileActivationStates DEFAULT_INSTANCE;
    static {
        ProfileActivationStates profileActivationStates = new ProfileActivationStates();
        DEFAULT_INSTANCE = profileActivationStates;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileActivationStates.class, profileActivationStates);
    }

    private static volatile Parser PARSER;

    private ProfileActivationStates() {
        ProtobufArrayList protobufArrayList = ProtobufArrayList.EMPTY_LIST;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", (Object[]) null);
            case 3:
                return new ProfileActivationStates();
            case 4:
                return new ProfileActivationStates$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileActivationStates.class) {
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
