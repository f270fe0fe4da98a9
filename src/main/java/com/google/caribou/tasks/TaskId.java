package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TaskId extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public int bitField0_;
    public long serverAssignedId_;

    public String clientAssignedId_ = "";
    public String clientAssignedThreadId_ = "";

    public static final TaskId DEFAULT_INSTANCE = new TaskId();
    private static volatile Parser PARSER;

    // Runtime dispatch; the operation index is one-based, zero is rejected.
    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[]{"bitField0_", "serverAssignedId_",
                        "clientAssignedId_", "clientAssignedThreadId_",};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001" +
                                "\u0005\u0000\u0002\b\u0001\u0003\b\u0002",
                        objects);
            case 3:
                return new TaskId();
            case 4:
                return new GeneratedMessageLite.Builder((char[][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TaskId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
        }
        throw new UnsupportedOperationException();
    }

    static {
        defaultInstanceMap.put(TaskId.class, DEFAULT_INSTANCE);
    }

    private TaskId() {
    }
}
