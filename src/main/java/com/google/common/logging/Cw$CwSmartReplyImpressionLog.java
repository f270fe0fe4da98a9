// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * How many smart replies of one model were shown: the model id (bit 1) and the count (bit 2). A
 * streamlet log carries one per model in smartReplyImpression_.
 */
public final class Cw$CwSmartReplyImpressionLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Default instance with a zero model id and a zero count; dispatch code 6 returns it.
     */
    public static final Cw$CwSmartReplyImpressionLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int impressionModelId_;
    public int impressionCount_;

    /**
     * This is the name the protobuf-lite runtime calls; it passes both arguments straight to the
     * long-named method below, so the two always return the same result.
     */
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        return dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(methodToInvoke, arg0);
    }

    static {
        // Built and put into defaultInstanceMap while the class loads, before the builder's
        // constructor can read DEFAULT_INSTANCE.
        Cw$CwSmartReplyImpressionLog instance = new Cw$CwSmartReplyImpressionLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwSmartReplyImpressionLog.class, instance);
    }

    /**
     * Private, so new messages come only from the static block and dispatch code 4.
     */
    private Cw$CwSmartReplyImpressionLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            // Code 0 has no case and ends in a NullPointerException.
            throw null;
        }
        // After the shift by one, case 2 answers code 3 with the layout and case 4 answers code 5
        // with a fresh builder; any code above 7 throws UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The two names must equal the Java field names, since the runtime finds the
                // fields by these strings.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\4\0\2\4\1", new Object[]{"bitField0_", "impressionModelId_", "impressionCount_"});
            case 3:
                return new Cw$CwSmartReplyImpressionLog();
            case 4:
                return new Cw$CwSmartReplyImpressionLog$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // One volatile read on the fast path and a re-check under the class lock, so only
                // one parser is ever made.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwSmartReplyImpressionLog.class) {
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
