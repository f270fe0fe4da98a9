package com.google.protos.proto2.bridge;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MessageSet extends GeneratedMessageLite.ExtendableMessage
                implements MessageLiteOrBuilder {

    private static volatile Parser PARSER;
    public static final MessageSet DEFAULT_INSTANCE;

    private byte memoizedIsInitialized = 2;

    private MessageSet() {
    }

    // Dispatches on a 1-based method index; 0 is not a valid index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        int index = method - 1;
        if (method == 0) {
            throw null;
        }
        switch (index) {
            case 0: {
                return memoizedIsInitialized;
            }
            case 1: {
                memoizedIsInitialized = arg != null ? (byte) 1 : (byte) 0;
                return null;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0003\0", null);
            }
            case 3: {
                return new MessageSet();
            }
            case 4: {
                return new GeneratedMessageLite.ExtendableBuilder(false);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MessageSet.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        DEFAULT_INSTANCE = new MessageSet();
        GeneratedMessageLite.defaultInstanceMap.put(MessageSet.class, DEFAULT_INSTANCE);
    }
}
