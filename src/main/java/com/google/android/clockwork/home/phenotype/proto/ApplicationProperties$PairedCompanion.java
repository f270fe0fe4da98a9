// Application properties sent with the home app's phenotype registration (field numbers assigned
// in order: the originals are not in the tree).
package com.google.android.clockwork.home.phenotype.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The paired phone: its OS (presence bit 1), the companion app's build (bit 2) and, for Android
 * phones, the SDK version (bit 4).
 */
public final class ApplicationProperties$PairedCompanion extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ApplicationProperties$PairedCompanion DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int os_;
    public String applicationBuild_ = "";
    public int androidSdkVersion_;

    static {
        ApplicationProperties$PairedCompanion instance = new ApplicationProperties$PairedCompanion();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(ApplicationProperties$PairedCompanion.class, instance);
    }

    private ApplicationProperties$PairedCompanion() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000"
                                + "\u0001\u100c\u0000\u0002\u1008\u0001\u0003\u1004\u0002",
                        new Object[]{"bitField0_", "os_",
                                ApplicationProperties$PairedCompanion$Os.internalGetVerifier(),
                                "applicationBuild_", "androidSdkVersion_"});
            case 3:
                return new ApplicationProperties$PairedCompanion();
            case 4:
                return new ApplicationProperties$PairedCompanion$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ApplicationProperties$PairedCompanion.class) {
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
