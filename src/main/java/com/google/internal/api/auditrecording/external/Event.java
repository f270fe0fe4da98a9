package com.google.internal.api.auditrecording.external;

import com.google.identity.consent.audit.common.EventName;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Event extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Event DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public EventDetails eventDetails_;
    public int name_;

    static {
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        GeneratedMessageLite.defaultInstanceMap.put(Event.class, event);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100c\0\u0002\u1009\u0001", new Object[]{"bitField0_", "name_", EventName.EventNameVerifier.INSTANCE, "eventDetails_"});
            case 3:
                return new Event();
            case 4:
                return new Event$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Event.class) {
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
