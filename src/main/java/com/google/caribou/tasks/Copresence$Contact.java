package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Copresence$Contact extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Copresence$Contact DEFAULT_INSTANCE = new Copresence$Contact();
    public int bitField0_;
    public String obfuscatedGaiaId_ = "";

    static {
        GeneratedMessageLite.defaultInstanceMap.put(Copresence$Contact.class, DEFAULT_INSTANCE);
    }

    private Copresence$Contact() {}

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        // Method codes are 1-based; 0 is not a valid request.
        int index = method - 1;
        if (method == 0) {
            throw null;
        }
        Object result;
        switch (index) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                {
                    // Field names and encoded schema for the runtime message info.
                    Object[] fields = {"bitField0_", "obfuscatedGaiaId_"};
                    Copresence$Contact contact = DEFAULT_INSTANCE;
                    result = new RawMessageInfo(contact, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\b\0", fields);
                    break;
                }
            case 3:
                result = new Copresence$Contact();
                break;
            case 4:
                result = new GeneratedMessageLite.Builder((short[][][][]) null);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                result = PARSER;
                if (result == null) {
                    synchronized (Copresence$Contact.class) {
                        result = PARSER;
                        if (result == null) {
                            AbstractParser parser = new AbstractParser(DEFAULT_INSTANCE);
                            result = parser;
                            PARSER = parser;
                        }
                    }
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }
}
