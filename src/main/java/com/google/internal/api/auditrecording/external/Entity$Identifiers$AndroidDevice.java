package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Entity$Identifiers$AndroidDevice extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Entity$Identifiers$AndroidDevice DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public String androidId_ = "";
    public int bitField0_;

    static {
        Entity$Identifiers$AndroidDevice entity$Identifiers$AndroidDevice = new Entity$Identifiers$AndroidDevice();
        DEFAULT_INSTANCE = entity$Identifiers$AndroidDevice;
        GeneratedMessageLite.defaultInstanceMap.put(Entity$Identifiers$AndroidDevice.class, entity$Identifiers$AndroidDevice);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1008\0", new Object[]{"bitField0_", "androidId_"});
            case 3:
                return new Entity$Identifiers$AndroidDevice();
            case 4:
                return new Entity$Identifiers$AndroidDevice$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Entity$Identifiers$AndroidDevice.class) {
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
