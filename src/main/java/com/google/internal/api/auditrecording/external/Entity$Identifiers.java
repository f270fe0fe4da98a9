package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Entity$Identifiers extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Entity$Identifiers DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Entity$Identifiers$AndroidDevice androidDevice_;
    public int bitField0_;
    public Entity$Identifiers$GaiaUser gaiaUser_;

    static {
        Entity$Identifiers entity$Identifiers = new Entity$Identifiers();
        DEFAULT_INSTANCE = entity$Identifiers;
        GeneratedMessageLite.defaultInstanceMap.put(Entity$Identifiers.class, entity$Identifiers);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1009\0\u0002\u1009\u0002", new Object[]{"bitField0_", "gaiaUser_", "androidDevice_"});
            case 3:
                return new Entity$Identifiers();
            case 4:
                return new Entity$Identifiers$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Entity$Identifiers.class) {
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
