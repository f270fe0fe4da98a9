package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Entity$Identifiers$GaiaUser extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Entity$Identifiers$GaiaUser DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Object identifier_;
    public int identifierCase_ = 0;

    static {
        Entity$Identifiers$GaiaUser entity$Identifiers$GaiaUser = new Entity$Identifiers$GaiaUser();
        DEFAULT_INSTANCE = entity$Identifiers$GaiaUser;
        GeneratedMessageLite.defaultInstanceMap.put(Entity$Identifiers$GaiaUser.class, entity$Identifiers$GaiaUser);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001\u103b\0\u0002\u103a\0", new Object[]{"identifier_", "identifierCase_"});
            case 3:
                return new Entity$Identifiers$GaiaUser();
            case 4:
                return new Entity$Identifiers$GaiaUser$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Entity$Identifiers$GaiaUser.class) {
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
