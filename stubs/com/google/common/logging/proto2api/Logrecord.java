// Stand-in for the vendor log protos' Logrecord file: LogRecordProto, one java.util.logging style
// record (event id, thread, level, source class and method, throwable, message), with the fields the
// project's log backend sets; ThrowableProto holds a throwable's block and its causes' blocks, each
// block (ThrowableBlockProto) the throwable's class name.
package com.google.common.logging.proto2api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Logrecord {
    private Logrecord() {
    }

    public static final class LogRecordProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
        public static final LogRecordProto DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        /** Presence bits: 1 event id, 2 thread name, 4 level, 8 class, 0x10 method, 0x20 throwable, 0x40 message. */
        public int bitField0_;
        public Eventid.EventIdMessage eventId_;
        public String threadName_ = "";
        public int level_;
        public String sourceClassName_ = "";
        public String sourceMethodName_ = "";
        public ThrowableProto throwable_;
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
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000"
                                    + "\u0001\t\u0000\u0002\b\u0001\u0003\u0004\u0002\u0004\b\u0003\u0005\b\u0004\u0006\t\u0005\u0007\b\u0006",
                            new Object[]{"bitField0_", "eventId_", "threadName_", "level_", "sourceClassName_",
                                    "sourceMethodName_", "throwable_", "message_"});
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

        /** Sets the record's throwable to what the builder holds. */
        public static void access$11100$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUS3IDTQ6UCJ1E1KIUJ3FCTP6AORFE9I28J3FCT96AORFE9I50SJFEHNJMJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFE1P6UT3F69GN0Q9F9HNMESJ5CDNN4P14AHK74RRNC5H6OPAGE9NN8RP489QMIR34CLP3MAAM0(LogRecordProto record, GeneratedMessageLite.Builder throwable) {
            record.throwable_ = (ThrowableProto) throwable.build();
            record.bitField0_ |= 0x20;
        }
    }

    /** A throwable: its own block (field 1) and the blocks of its causes, outermost first (field 2). */
    public static final class ThrowableProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
        public static final ThrowableProto DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        public int bitField0_;
        public ThrowableBlockProto outermost_;
        public Internal.ProtobufList cause_ = GeneratedMessageLite.emptyProtobufList();

        static {
            ThrowableProto defaultInstance = new ThrowableProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.defaultInstanceMap.put(ThrowableProto.class, defaultInstance);
        }

        private ThrowableProto() {
        }

        @Override
        public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000"
                                    + "\u0001\t\u0000\u0002\u001b",
                            new Object[]{"bitField0_", "outermost_", "cause_", ThrowableBlockProto.class});
                case 3:
                    return new ThrowableProto();
                case 4:
                    return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ThrowableProto.class) {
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

        /** Sets the throwable's own block to what the builder holds. */
        public static void access$4100$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUS3IDTQ6UCJ1E1KIUJ3FCTP6AORFE9I28L38E9NNEOB2DHIL0SJFEHNJMJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFE1P6UT3F69GN0Q9F9HNMESJ5CDNN4P14AHK74RRNC5H6OPA2DHNM6QQGE9NN8RP489QMIR34CLP3MAAM0(ThrowableProto throwable, GeneratedMessageLite.Builder block) {
            throwable.outermost_ = (ThrowableBlockProto) block.build();
            throwable.bitField0_ |= 1;
        }

        /** Adds the block the builder holds as the next cause. */
        public static void access$4800$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUS3IDTQ6UCJ1E1KIUJ3FCTP6AORFE9I28L38E9NNEOB2DHIL0SJFEHNJMJ33DTMIUPRFDTJMOP9FCDNMQRBFDONMORR7CTKMSPPFE1P6UT3F69GN0Q9F9HNMESJ5CDNN4P14AHK74RRNC5H6OPA2DHNM6QQGE9NN8RP489QMIR34CLP3MAAM0(ThrowableProto throwable, GeneratedMessageLite.Builder block) {
            if (!throwable.cause_.isModifiable()) {
                throwable.cause_ = GeneratedMessageLite.mutableCopy(throwable.cause_);
            }
            throwable.cause_.add(block.build());
        }
    }

    /** One throwable of a cause chain: its class name (field 1). */
    public static final class ThrowableBlockProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
        public static final ThrowableBlockProto DEFAULT_INSTANCE;
        private static volatile Parser PARSER;
        public int bitField0_;
        public String originalClassName_ = "";

        static {
            ThrowableBlockProto defaultInstance = new ThrowableBlockProto();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.defaultInstanceMap.put(ThrowableBlockProto.class, defaultInstance);
        }

        private ThrowableBlockProto() {
        }

        @Override
        public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
            switch (method - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000",
                            new Object[]{"bitField0_", "originalClassName_"});
                case 3:
                    return new ThrowableBlockProto();
                case 4:
                    return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ThrowableBlockProto.class) {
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
