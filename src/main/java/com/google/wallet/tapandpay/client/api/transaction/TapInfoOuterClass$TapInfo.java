package com.google.wallet.tapandpay.client.api.transaction;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Timestamp;

public final class TapInfoOuterClass$TapInfo extends GeneratedMessageLite
                implements MessageLiteOrBuilder {

    private static volatile Parser PARSER;
    public static final TapInfoOuterClass$TapInfo DEFAULT_INSTANCE;

    public String eventUuid_;

    public Timestamp tapTime_;

    public int tapStatus_;

    private TapInfoOuterClass$TapInfo() {
        this.eventUuid_ = "";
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
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fields = {"eventUuid_", "tapTime_", "tapStatus_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\r\u0003\0\0\0\u0001\u0208\u0004\t\r\f", fields);
            }
            case 3: {
                return new TapInfoOuterClass$TapInfo();
            }
            case 4: {
                return new GeneratedMessageLite.Builder((float[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TapInfoOuterClass$TapInfo.class) {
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
        DEFAULT_INSTANCE = new TapInfoOuterClass$TapInfo();
        GeneratedMessageLite.defaultInstanceMap.put(TapInfoOuterClass$TapInfo.class, DEFAULT_INSTANCE);
    }
}
