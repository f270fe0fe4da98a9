// The stored list of VIP candidates (field numbers assigned in order: the originals are not in the
// tree).
package com.google.android.clockwork.api.common.vip;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

import java.io.InputStream;

public final class VipCandidates extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Empty list of candidates; getDefaultInstance hands out this one shared object, so it must
     * not be changed.
     */
    public static final VipCandidates DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Starts as the library's shared empty list; each element is a VipCandidate, as the class
     * entry in the schema names.
     */
    public Internal.ProtobufList candidates_ = GeneratedMessageLite.emptyProtobufList();

    static {
        VipCandidates instance = new VipCandidates();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(VipCandidates.class, instance);
    }

    private VipCandidates() {
    }

    /**
     * No copy is made: every caller receives DEFAULT_INSTANCE.
     */
    public static VipCandidates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads the stream to its end as one message into a new instance; malformed data raises
     * InvalidProtocolBufferException.
     */
    public static VipCandidates parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (VipCandidates) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        // The request code less one chooses: 0 the byte 1, 1 null, 2 the schema, 3 a new list, 4 a
        // generic builder over the default, 5 the default and 6 the parser; others throw.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The name and then VipCandidate.class are read with the info string, the class
                // giving the element type of the repeated field.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\1\0\0\1\1\1\0\1\0\1\33", new Object[]{"candidates_", VipCandidate.class});
            case 3:
                return new VipCandidates();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VipCandidates.class) {
                        parser = PARSER;
                        if (parser == null) {
                            // Created once under the class lock and published through the volatile
                            // field.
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
