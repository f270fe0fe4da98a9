// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Lite message with two enum-valued ints and one plain int, whose presence is tracked in
 * bitField0_; all protobuf-lite work on it goes through the dispatch method below.
 */
public final class Cw$CwUserEngagementLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwUserEngagementLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int event_;
    public int engagementId_;
    public int userAction_;

    /** The older dispatch form some callers use: 6 asks for a builder, 7 for the default instance, 8 for the parser. */
    public final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        // Only 5 to 8 pass, arg1 is ignored, and the index is shifted down by one before dispatch.
        // For example, 5 becomes 4 and yields a fresh empty message, while 8 becomes 7 and yields
        // the parser.
        if (method < 5 || method > 8) {
            throw new UnsupportedOperationException();
        }
        return dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(method - 1, arg0);
    }

    static {
        // The shared default instance is registered under this class in defaultInstanceMap, so the
        // runtime can look it up by class.
        Cw$CwUserEngagementLog instance = new Cw$CwUserEngagementLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwUserEngagementLog.class, instance);
    }

    private Cw$CwUserEngagementLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        // Index 0 has no operation here; throwing null raises a NullPointerException.
        if (methodToInvoke == 0) {
            throw null;
        }
        // After the shift the switch is 0-based: index 1 answers byte 1, index 2 answers null, and
        // so on up to 7, which gives the parser. For example, index 5 reaches case 4 and gets a
        // new builder.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The object array names bitField0_ and each field by its Java name, each enum
                // field followed by its verifier. These strings must match the field declarations
                // above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\3\0\1\1\3\3\0\0\0\1\14\0\2\4\1\3\14\2", new Object[]{"bitField0_", "event_", Cw$CwUserEngagementLog$CwUserEngagementEvent.internalGetVerifier(), "engagementId_", "userAction_", Cw$CwUserEngagementLog$CwUserEngagementUserAction.internalGetVerifier()});
            case 3:
                return new Cw$CwUserEngagementLog();
            case 4:
                return new Cw$CwUserEngagementLog$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Once a parser exists, the volatile read skips the lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwUserEngagementLog.class) {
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
