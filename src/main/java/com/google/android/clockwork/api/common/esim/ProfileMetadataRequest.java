package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileMetadataRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileMetadataRequest DEFAULT_INSTANCE;
    static {
        ProfileMetadataRequest profileMetadataRequest = new ProfileMetadataRequest();
        DEFAULT_INSTANCE = profileMetadataRequest;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileMetadataRequest.class, profileMetadataRequest);
    }

    public String activationCode_ = "";
    private int bitField0_;
    public String confirmationCode_ = "";

    private ProfileMetadataRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001", new Object[]{"bitField0_", "activationCode_", "confirmationCode_"});
            case 3:
                return new ProfileMetadataRequest();
            case 4:
                return new ProfileMetadataRequest$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileMetadataRequest.class) {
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

    private static volatile Parser PARSER;
}
