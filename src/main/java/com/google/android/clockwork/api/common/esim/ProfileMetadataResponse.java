package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileMetadataResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileMetadataResponse DEFAULT_INSTANCE;
    static {
        ProfileMetadataResponse profileMetadataResponse = new ProfileMetadataResponse();
        DEFAULT_INSTANCE = profileMetadataResponse;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileMetadataResponse.class, profileMetadataResponse);
    }

    public static volatile Parser PARSER;
    public int bitField0_;
    public String carrierName_ = "";
    public int detailedCode_;
    public int statusCode_ = 1;
    public boolean rebootNeeded_;

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1004\u0001\u0003\u1008\u0002\u0004\u1007\u0003", new Object[]{"bitField0_", "statusCode_", ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier.INSTANCE, "detailedCode_", "carrierName_", "rebootNeeded_"});
            case 3:
                return new ProfileMetadataResponse();
            case 4:
                return new ProfileMetadataResponse$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileMetadataResponse.class) {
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
