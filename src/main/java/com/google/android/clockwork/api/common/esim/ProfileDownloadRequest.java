package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDownloadRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileDownloadRequest DEFAULT_INSTANCE;
    static {
        ProfileDownloadRequest profileDownloadRequest = new ProfileDownloadRequest();
        DEFAULT_INSTANCE = profileDownloadRequest;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDownloadRequest.class, profileDownloadRequest);
    }

    private static volatile Parser PARSER;
    public String activationCode_ = "";
    public int bitField0_;
    public String confirmationCode_ = "";
    public String defaultProfileCarrierName_ = "";
    public String smdpAddress_ = "";
    public boolean rebootNeeded_;

    private ProfileDownloadRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\b\u0005\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0007\u1008\u0005\b\u1007\u0006", new Object[]{"bitField0_", "activationCode_", "confirmationCode_", "smdpAddress_", "defaultProfileCarrierName_", "rebootNeeded_"});
            case 3:
                return new ProfileDownloadRequest();
            case 4:
                return new ProfileDownloadRequest$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileDownloadRequest.class) {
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
