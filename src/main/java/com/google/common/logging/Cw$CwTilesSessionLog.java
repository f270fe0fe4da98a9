// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Message for one tiles session: a start event, an end event and the list of tile peeks seen in
 * between, each peek a Cw$CwTilesSessionLog$TilePeekLog.
 */
public final class Cw$CwTilesSessionLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwTilesSessionLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /**
     * Holds a Cw$CwTilesSessionLog$TilesSessionEvent number; left unset it reads 0, which
     * forNumber maps to SWIPE_OUT, since that enum has no unknown value.
     */
    public int startEvent_;
    public int endEvent_;
    public Internal.ProtobufList tilePeeks_ = GeneratedMessageLite.emptyProtobufList();

    /**
     * Appends one peek to message.tilePeeks_ in place; it accepts either a finished message or a
     * builder, and it changes the message it is given rather than returning a new one.
     */
    public static void access$142600$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEL39DHIN6KR5EDPMIRRE9HNMEEQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ETA6IR35ED9MASRJD5NMSJ3FCSI58QBCCL86APBB9HNME922ELKMOP35E8TIILG_0(Cw$CwTilesSessionLog message, Object value) {
        // The initial list is the shared empty list, which cannot be modified, so the first append
        // swaps in a mutable copy; later appends find the list modifiable and add to it directly.
        if (!message.tilePeeks_.isModifiable()) {
            message.tilePeeks_ = GeneratedMessageLite.mutableCopy(message.tilePeeks_);
        }
        // A builder is built into a message first, so the list holds messages; any other object is
        // added as it is.
        message.tilePeeks_.add(value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
    }

    static {
        Cw$CwTilesSessionLog instance = new Cw$CwTilesSessionLog();
        DEFAULT_INSTANCE = instance;
        // The stored default is the base that builders and the parser start from.
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwTilesSessionLog.class, instance);
    }

    private Cw$CwTilesSessionLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // startEvent_ and endEvent_ are each followed by the TilesSessionEvent verifier,
                // which accepts 0 to 4, and tilePeeks_ is followed by its element class.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\3\0\1\1\3\3\0\1\0\1\14\0\2\14\1\3\33", new Object[]{"bitField0_", "startEvent_", Cw$CwTilesSessionLog$TilesSessionEvent.internalGetVerifier(), "endEvent_", Cw$CwTilesSessionLog$TilesSessionEvent.internalGetVerifier(), "tilePeeks_", Cw$CwTilesSessionLog$TilePeekLog.class});
            case 3:
                return new Cw$CwTilesSessionLog();
            case 4:
                // Returns a plain GeneratedMessageLite.Builder with no typed setters; tilePeeks_
                // can be filled through the static append helper above.
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy, single creation of the shared parser, using the same volatile read and
                // recheck under the class lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwTilesSessionLog.class) {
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
