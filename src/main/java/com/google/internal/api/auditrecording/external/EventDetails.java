package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EventDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EventDetails DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField1_;
    public WearConsentChange wearConsentChange_;

    static {
        EventDetails eventDetails = new EventDetails();
        DEFAULT_INSTANCE = eventDetails;
        GeneratedMessageLite.defaultInstanceMap.put(EventDetails.class, eventDetails);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u001a\u001a\u0001\0\0\0\u001a\u1009\u001a", new Object[]{"bitField1_", "wearConsentChange_"});
            case 3:
                return new EventDetails();
            case 4:
                return new EventDetails$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EventDetails.class) {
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
