package com.google.android.clockwork.api.common.account;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class GriffinAccountsParentalAuthStatuses extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final GriffinAccountsParentalAuthStatuses DEFAULT_INSTANCE = new GriffinAccountsParentalAuthStatuses();
    private static volatile Parser PARSER;
    public Internal.ProtobufList griffinAccountsParentalAuthStatuses_ = ProtobufArrayList.EMPTY_LIST;

    private GriffinAccountsParentalAuthStatuses() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"griffinAccountsParentalAuthStatuses_", GriffinAccountParentalAuthStatus.class};
                GriffinAccountsParentalAuthStatuses instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case 3:
                return new GriffinAccountsParentalAuthStatuses();
            case 4:
                return new GriffinAccountsParentalAuthStatuses$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GriffinAccountsParentalAuthStatuses.class) {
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

    static {
        GeneratedMessageLite.defaultInstanceMap.put(GriffinAccountsParentalAuthStatuses.class, DEFAULT_INSTANCE);
    }
}
