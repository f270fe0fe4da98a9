package com.google.android.clockwork.api.common.audit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * An audit event the companion writes as a data item: its source, the action taken, the event
 * type (oneof member, field 3) and the account identifier the event concerns.
 */
public final class AuditEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AuditEvent DEFAULT_INSTANCE = new AuditEvent();
    private static volatile Parser PARSER;
    public AuditSource source_;
    public int action_;
    public Object eventSource_;
    public int eventSourceCase_ = 0;
    public String identifier_ = "";

    private AuditEvent() {
    }

    @Override
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // 1 source (message), 2 action (enum), 3 event type (enum in oneof eventSource),
                // 4 identifier (string).
                Object[] objects = {"eventSource_", "eventSourceCase_", "source_", "action_", "identifier_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\f\u0003?\u0000\u0004\u0208", objects);
            case 3:
                return new AuditEvent();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AuditEvent.class) {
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
        GeneratedMessageLite.defaultInstanceMap.put(AuditEvent.class, DEFAULT_INSTANCE);
    }
}
