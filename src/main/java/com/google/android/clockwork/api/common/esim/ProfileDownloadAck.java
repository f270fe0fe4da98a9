package com.google.android.clockwork.api.common.esim;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ProfileDownloadAck extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProfileDownloadAck DEFAULT_INSTANCE;
    static {
        ProfileDownloadAck profileDownloadAck = new ProfileDownloadAck();
        DEFAULT_INSTANCE = profileDownloadAck;
        GeneratedMessageLite.defaultInstanceMap.put(ProfileDownloadAck.class, profileDownloadAck);
    }

    public static volatile Parser PARSER;
    public int bitField0_;
    public int statusCode_ = 1;

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100c\u0000", new Object[]{"bitField0_", "statusCode_", ProfileRequestStatusCode$ProfileRequestStatusCodeVerifier.INSTANCE});
            case 3:
                return new ProfileDownloadAck();
            case 4:
                return new ProfileDownloadAck$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileDownloadAck.class) {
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
