package com.google.internal.api.auditrecording.external;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class AuditRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AuditRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Entity$Identifiers actorIdentifiers_;
    public int bitField0_;
    public Event event_;
    public Entity$Identifiers targetIdentifiers_;
    public UiContext uiContext_;

    static {
        AuditRecord auditRecord = new AuditRecord();
        DEFAULT_INSTANCE = auditRecord;
        GeneratedMessageLite.defaultInstanceMap.put(AuditRecord.class, auditRecord);
    }

    public AuditRecord() {
        ProtobufArrayList protobufArrayList = ProtobufArrayList.EMPTY_LIST;
    }

    @Override  // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int methodToInvoke, Object arg) {
        switch(methodToInvoke - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objArr = {"bitField0_", "event_", "uiContext_", "actorIdentifiers_", "targetIdentifiers_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0002\u0005\u0004\u0000\u0000\u0000\u0002\u1009\u0002\u0003\u1009\u0003\u0004\u1009\u0000\u0005\u1009\u0001", objArr);
            }
            case 3: {
                return new AuditRecord();
            }
            case 4: {
                return new AuditRecord$Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(AuditRecord.class) {
                        parser = AuditRecord.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(AuditRecord.DEFAULT_INSTANCE);
                            AuditRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        return null;
    }
}
