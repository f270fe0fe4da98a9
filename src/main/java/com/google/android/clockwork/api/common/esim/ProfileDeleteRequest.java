package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDeleteRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileDeleteRequest DEFAULT_INSTANCE;
    static {
        ProfileDeleteRequest profileDeleteRequest = new ProfileDeleteRequest();
        DEFAULT_INSTANCE = profileDeleteRequest;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDeleteRequest.class, profileDeleteRequest);
    }

    private static volatile Parser PARSER;
    private int bitField0_;
    public String iccid_ = "";

    private ProfileDeleteRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000", new Object[]{"bitField0_", "iccid_"});
            case 3:
                return new ProfileDeleteRequest();
            case 4:
                return new ProfileDeleteRequest$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileDeleteRequest.class) {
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
