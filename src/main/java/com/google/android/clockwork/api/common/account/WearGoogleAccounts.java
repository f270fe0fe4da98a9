package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class WearGoogleAccounts extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final WearGoogleAccounts DEFAULT_INSTANCE;
    public Internal.ProtobufList accounts_ = ProtobufArrayList.EMPTY_LIST;

    static {
        WearGoogleAccounts wearGoogleAccounts = new WearGoogleAccounts();
        DEFAULT_INSTANCE = wearGoogleAccounts;
        GeneratedMessageLite.defaultInstanceMap.put(WearGoogleAccounts.class, wearGoogleAccounts);
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"accounts_", WearGoogleAccountState.class};
                WearGoogleAccounts wearGoogleAccounts = DEFAULT_INSTANCE;
                return new RawMessageInfo(wearGoogleAccounts, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case 3:
                return new WearGoogleAccounts();
            case 4:
                return new WearGoogleAccounts$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WearGoogleAccounts.class) {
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
