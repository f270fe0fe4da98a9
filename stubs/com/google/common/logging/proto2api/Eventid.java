// Stand-in for the vendor log protos' Eventid file: EventIdMessage, the id of a logged event (its
// time in microseconds, the server IP and the process id), with the fields the project's log
// encoder sets.
package com.google.common.logging.proto2api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Eventid {
    private Eventid() {
    }

    public static final class EventIdMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
        public static final EventIdMessage DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        /** Presence bits: 1 timeUsec, 2 serverIp, 4 processId. */
        public int bitField0_;
        public long timeUsec_;
        public int serverIp_;
        public int processId_;

        static {
            EventIdMessage defaultInstance = new EventIdMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.defaultInstanceMap.put(EventIdMessage.class, defaultInstance);
        }

        private EventIdMessage() {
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
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000"
                                    + "\u0001\u0002\u0000\u0002\u0004\u0001\u0003\u0004\u0002",
                            new Object[]{"bitField0_", "timeUsec_", "serverIp_", "processId_"});
                case 3:
                    return new EventIdMessage();
                case 4:
                    return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (EventIdMessage.class) {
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
