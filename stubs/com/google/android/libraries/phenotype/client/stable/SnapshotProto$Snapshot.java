// Stand-in for the Phenotype client library's flag snapshot message (no registry serves it): the
// snapshot's token (1) and its flags (2), each a name (1) and a value (2).
package com.google.android.libraries.phenotype.client.stable;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SnapshotProto$Snapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SnapshotProto$Snapshot DEFAULT_INSTANCE = new SnapshotProto$Snapshot();
    private static volatile Parser PARSER;
    public int bitField0_;
    public String snapshotToken_ = "";
    public Internal.ProtobufList flags_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SnapshotProto$Snapshot.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u001b",
                        new Object[] {"bitField0_", "snapshotToken_", "flags_", Flag.class});
            case 4:
                return new SnapshotProto$Snapshot();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                synchronized (SnapshotProto$Snapshot.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                    return PARSER;
                }
            default:
                return null;
        }
    }

    /** One flag of the snapshot. */
    public static final class Flag extends GeneratedMessageLite implements MessageLiteOrBuilder {
        public static final Flag DEFAULT_INSTANCE = new Flag();
        private static volatile Parser PARSER;
        public int bitField0_;
        public String name_ = "";
        public String value_ = "";

        static {
            DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
            GeneratedMessageLite.defaultInstanceMap.put(Flag.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object dynamicMethod(int method, Object arg) {
            switch (method) {
                case 1:
                    return (byte) 1;
                case 3:
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001",
                            new Object[] {"bitField0_", "name_", "value_"});
                case 4:
                    return new Flag();
                case 5:
                    return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
                case 6:
                    return DEFAULT_INSTANCE;
                case 7:
                    synchronized (Flag.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                        return PARSER;
                    }
                default:
                    return null;
            }
        }
    }
}
