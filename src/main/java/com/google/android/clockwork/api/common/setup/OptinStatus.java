package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The opt-in status a setup Event carries: the kind of opt-in (type 1, 0 to 7), its state
 * (field 2, 0 to 3) and when it was set (field 3). Numbers outside the ranges are not stored, as
 * in the nano form of the same message.
 */
public final class OptinStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final OptinStatus DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public int type_;
    public int state_;
    public long time_;

    private static final Internal.EnumVerifier TYPE_VERIFIER = number -> number >= 0 && number <= 7;
    private static final Internal.EnumVerifier STATE_VERIFIER = number -> number >= 0 && number <= 3;

    static {
        OptinStatus defaultInstance = new OptinStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(OptinStatus.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int type, Object param) {
        switch (type - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u100c\0\u0002\u100c\u0001\u0003\u1002\u0002", new Object[] {"bitField0_", "type_", TYPE_VERIFIER, "state_", STATE_VERIFIER, "time_"});
            case 3:
                return new OptinStatus();
            case 4:
                return new OptinStatus$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (OptinStatus.class) {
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
