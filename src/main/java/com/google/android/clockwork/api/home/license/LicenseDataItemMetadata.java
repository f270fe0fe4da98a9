package com.google.android.clockwork.api.home.license;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LicenseDataItemMetadata extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LicenseDataItemMetadata DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public boolean compressed_;
    public String platformBuildId_ = "";
    public String homeVersionName_ = "";

    static {
        LicenseDataItemMetadata licenseDataItemMetadata = new LicenseDataItemMetadata();
        DEFAULT_INSTANCE = licenseDataItemMetadata;
        GeneratedMessageLite.defaultInstanceMap.put(LicenseDataItemMetadata.class, licenseDataItemMetadata);
    }

    private LicenseDataItemMetadata() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object obj) {
        Parser parser;
        // Method codes start at 1; 0 is rejected.
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                Object obj2 = (byte) 1;
                return obj2;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"bitField0_", "platformBuildId_", "homeVersionName_", "compressed_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\b\0\u0002\b\u0001\u0003\u0007\u0002", objArr);
            case 3:
                return new LicenseDataItemMetadata();
            case 4:
                return new GeneratedMessageLite.Builder((float[][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (LicenseDataItemMetadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser abstractParser = new AbstractParser(DEFAULT_INSTANCE);
                            Parser parser2 = abstractParser;
                            PARSER = parser2;
                            parser = parser2;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LicenseDataItemMetadata parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (LicenseDataItemMetadata) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
}
