// Stand-in for the vendor log protos' Logrecord file: LogRecordProto, one java.util.logging style
// record (event id, thread, level, source class and method, message), with the fields the
// project's log backend sets.
package com.google.common.logging.proto2api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Logrecord {
    private Logrecord() {
    }

    public static final class LogRecordProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
        public static final LogRecordProto DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        /** Presence bits: 1 event id, 2 thread name, 4 level, 8 class, 0x10 method, 0x40 message. */
        public int bitField0_;
        public Eventid.EventIdMessage eventId_;
        public String threadName_ = "";
        public int level_;
        public String sourceClassName_ = "";
        public String sourceMethodName_ = "";
        public String message_ = "";

        static {
            LogRecordProto defaultInstance = new LogRecordProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.defaultInstanceMap.put(LogRecordProto.class, defaultInstance);
        }

        private LogRecordProto() {
        }

        // Dispatches the protobuf-lite runtime operations; method is the 1-based operation index.
        @Override
        public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0006\u0000\u0001\u0001\u0007\u0006\u0000\u0000\u0000"
                                    + "\u0001\t\u0000\u0002\b\u0001\u0003\u0004\u0002\u0004\b\u0003\u0005\b\u0004\u0007\b\u0006",
                            new Object[]{"bitField0_", "eventId_", "threadName_", "level_", "sourceClassName_",
                                    "sourceMethodName_", "message_"});
                case 3:
                    return new LogRecordProto();
                case 4:
                    return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (LogRecordProto.class) {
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
}
