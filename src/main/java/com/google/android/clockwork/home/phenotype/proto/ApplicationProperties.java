// Application properties sent with the home app's phenotype registration (field numbers assigned
// in order: the originals are not in the tree).
package com.google.android.clockwork.home.phenotype.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Presence bits as the properties calculator writes them: companion 1, OS edition 2, home
 * variant 4. The enums are stored as their numbers.
 */
public final class ApplicationProperties extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ApplicationProperties DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public ApplicationProperties$PairedCompanion companion_;
    public int osEdition_;
    public int homeVariant_;

    static {
        ApplicationProperties instance = new ApplicationProperties();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(ApplicationProperties.class, instance);
    }

    private ApplicationProperties() {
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
                                + "\u0001\u1009\u0000\u0002\u100c\u0001\u0003\u100c\u0002",
                        new Object[]{"bitField0_", "companion_", "osEdition_",
                                ApplicationProperties$OsEdition.internalGetVerifier(), "homeVariant_",
                                ApplicationProperties$HomeVariant.internalGetVerifier()});
            case 3:
                return new ApplicationProperties();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ApplicationProperties.class) {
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
