package com.google.internal.android.wear.messaging.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Protobuf;
import com.google.protobuf.RawMessageInfo;

public final class StartVerificationResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final StartVerificationResponse DEFAULT_INSTANCE = new StartVerificationResponse();
    public int status_;
    public String deviceId_ = "";

    private StartVerificationResponse() {}

    // Dispatches the protobuf-lite runtime operations, selected by a 1-based index.
    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        Object result;
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                {
                    Object[] fieldNames = {"status_", "deviceId_"};
                    result = new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\u0003\0\0\0\u0001\f\u0002\u0208",
                            fieldNames);
                    break;
                }
            case 3:
                result = new StartVerificationResponse();
                break;
            case 4:
                // The typed null selects the builder constructor overload.
                result = new GeneratedMessageLite.Builder((short[][][][][][][][][][][][][][][][][][][][][][][]) null);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                if (PARSER == null) {
                    synchronized (StartVerificationResponse.class) {
                        if (PARSER == null) {
                            PARSER = new AbstractParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                result = PARSER;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    static {
        GeneratedMessageLite.defaultInstanceMap.put(StartVerificationResponse.class, DEFAULT_INSTANCE);
        Protobuf.INSTANCE.schemaFor(DEFAULT_INSTANCE).makeImmutable(DEFAULT_INSTANCE);
    }
}
