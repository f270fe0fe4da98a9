// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Identifies one stream item by two strings, an int id, a long post time and a ranking int, and is
 * built through newBuilder().
 */
public final class Cw$CwStreamItemId extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwStreamItemId DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Bits set by the builder: 1 for the package name, 2 for the tag, 4 for the id and 16 for the
     * post time.
     */
    public int bitField0_;
    /**
     * Both strings start as empty Strings, not null.
     */
    public String originalPackageName_ = "";
    public String tag_ = "";
    public int id_;
    public long postTimeMs_;
    public int streamRanking_;

    static {
        Cw$CwStreamItemId instance = new Cw$CwStreamItemId();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwStreamItemId.class, instance);
    }

    private Cw$CwStreamItemId() {
    }

    /**
     * Each call returns a new builder, and its first setter call copies away from DEFAULT_INSTANCE
     * before writing.
     */
    public static Cw$CwStreamItemId$Builder newBuilder() {
        return new Cw$CwStreamItemId$Builder();
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        // Code 0 is rejected up front with the NullPointerException from throw null.
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Six names in declaration order after bitField0_; any new field goes into both
                // the string and this array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\0\0\1\10\0\2\10\1\3\4\2\4\2\4\5\4\5", new Object[]{"bitField0_", "originalPackageName_", "tag_", "id_", "postTimeMs_", "streamRanking_"});
            case 3:
                return new Cw$CwStreamItemId();
            case 4:
                // Code 5 gives the same builder type that newBuilder() returns.
                return new Cw$CwStreamItemId$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Double-checked under the class lock, so racing first calls still create a
                    // single parser.
                    synchronized (Cw$CwStreamItemId.class) {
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
