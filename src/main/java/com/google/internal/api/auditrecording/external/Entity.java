package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Entity extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Entity DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public Entity$Identifiers identifiers_;
    public int role_;

    static {
        Entity defaultInstance = new Entity();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(Entity.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100c\0\u0002\u1009\u0001", new Object[]{"bitField0_", "role_", Entity$Role$RoleVerifier.INSTANCE, "identifiers_"});
            case 3:
                return new Entity();
            case 4:
                return new Entity$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Entity.class) {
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
