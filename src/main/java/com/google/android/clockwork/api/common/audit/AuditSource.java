package com.google.android.clockwork.api.common.audit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** Where an audit event comes from: its context (enum, field 1). */
public final class AuditSource extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AuditSource DEFAULT_INSTANCE = new AuditSource();
    private static volatile Parser PARSER;
    public int context_;

    private AuditSource() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"context_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
            case 3:
                return new AuditSource();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AuditSource.class) {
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

    static {
        GeneratedMessageLite.defaultInstanceMap.put(AuditSource.class, DEFAULT_INSTANCE);
    }
}
