package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WearGoogleAccountState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final WearGoogleAccountState DEFAULT_INSTANCE;
    public int accountStatus_;
    public int bitField0_;
    public String googleAccountEmail_ = "";

    static {
        WearGoogleAccountState wearGoogleAccountState = new WearGoogleAccountState();
        DEFAULT_INSTANCE = wearGoogleAccountState;
        GeneratedMessageLite.defaultInstanceMap.put(WearGoogleAccountState.class, wearGoogleAccountState);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"bitField0_", "googleAccountEmail_", "accountStatus_", AccountStatus$AccountStatusVerifier.INSTANCE};
                WearGoogleAccountState wearGoogleAccountState = DEFAULT_INSTANCE;
                return new RawMessageInfo(wearGoogleAccountState, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u100c\u0001", objects);
            case 3:
                return new WearGoogleAccountState();
            case 4:
                return new WearGoogleAccountState$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WearGoogleAccountState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
