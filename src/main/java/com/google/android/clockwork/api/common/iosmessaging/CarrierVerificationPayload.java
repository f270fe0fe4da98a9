package com.google.android.clockwork.api.common.iosmessaging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CarrierVerificationPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CarrierVerificationPayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public String countryCode_ = "";
    public String deviceId_ = "";

    static {
        CarrierVerificationPayload carrierVerificationPayload = new CarrierVerificationPayload();
        DEFAULT_INSTANCE = carrierVerificationPayload;
        GeneratedMessageLite.defaultInstanceMap.put(CarrierVerificationPayload.class, carrierVerificationPayload);
    }

    private CarrierVerificationPayload() {
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "countryCode_", "deviceId_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\b\0\u0002\b\u0001", objArr);
            case 3:
                return new CarrierVerificationPayload();
            case 4:
                return new GeneratedMessageLite.Builder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CarrierVerificationPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
