package com.google.internal.android.wear.messaging.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Protobuf;
import com.google.protobuf.RawMessageInfo;

public final class UnregisterDeviceResponse extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static volatile Parser PARSER;
    public static final UnregisterDeviceResponse DEFAULT_INSTANCE = new UnregisterDeviceResponse();

    public int status_;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(UnregisterDeviceResponse.class, DEFAULT_INSTANCE);
        Protobuf protobuf = Protobuf.INSTANCE;
        protobuf.schemaFor(DEFAULT_INSTANCE).makeImmutable(DEFAULT_INSTANCE);
    }

    private UnregisterDeviceResponse() {
    }

    /**
     * Dispatches the generated-message operations by their one-based index.
     */
    @Override
    protected final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodIndex, Object arg) {
        switch (methodIndex - 1) {
            case 0:
            return (byte) 1;
            case 1:
            return null;
            case 2:
            Object[] fields = {"status_"};
            {
                RawMessageInfo messageInfo = new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0002\u0000\u0000\u0000\u0001\f", fields);
                return messageInfo;
            }
            case 3:
            return new UnregisterDeviceResponse();
            case 4:
            return new GeneratedMessageLite.Builder((boolean[][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
            return DEFAULT_INSTANCE;
            case 6:
            if (PARSER == null) {
                synchronized (UnregisterDeviceResponse.class) {
                    if (PARSER == null) {
                        PARSER = new AbstractParser(DEFAULT_INSTANCE);
                    }
                }
            }
            return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

}
