// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.IntArrayList;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Message holding one streamlet log entry; the constructor is private, so instances come only from
 * the static block and the dispatch method, and callers get builders through newBuilder.
 */
public final class Cw$CwStreamletLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwStreamletLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Presence bits for the singular fields; a field's bit is what tells a value that was set
     * apart from the initial one.
     */
    public int bitField0_;
    public Cw$CwStreamItemId streamItemId_;
    public String streamletLifecycleEvent_ = "";
    public String userActionEvent_ = "";
    public long elaspsedTimesMs_;
    public boolean cardBuzzed_;
    public long cardAgeMs_;
    public String launchedPackageName_ = "";
    public String launchedActivityName_ = "";
    public int cardType_;
    public int infoMode_;
    /**
     * Starts as the shared IntArrayList.EMPTY_LIST, which cannot be changed, so the list has to be
     * replaced by a mutable copy before anything is added to it.
     */
    public Internal.IntList validationWarning_ = IntArrayList.EMPTY_LIST;
    /** Smart replies shown (bit 0x10000) and whether smart reply is on (bit 0x100000). */
    public int smartReplySuggestionCount_;
    public boolean smartReplyEnabled_;
    /** One Cw$CwSmartReplyImpressionLog per model whose replies were shown. */
    public Internal.ProtobufList smartReplyImpression_ = GeneratedMessageLite.emptyProtobufList();
    /** The chosen reply's model id (bit 0x40000) and rank (bit 0x20000). */
    public int smartReplySelectedModelId_;
    public int smartReplySelectedRank_;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0) {
        // Forwards every call, with its arguments unchanged, to the dispatch method below, so both
        // entry points give the same result.
        return dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(methodToInvoke, arg0);
    }

    static {
        Cw$CwStreamletLog instance = new Cw$CwStreamletLog();
        DEFAULT_INSTANCE = instance;
        // Registering the instance lets library code find the default message by class;
        // newBuilder's builders start from this same DEFAULT_INSTANCE.
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwStreamletLog.class, instance);
    }

    private Cw$CwStreamletLog() {
    }

    public static Cw$CwStreamletLog$Builder newBuilder() {
        return new Cw$CwStreamletLog$Builder();
    }

    /**
     * Dispatches on methodToInvoke minus 1: 3 becomes case 2 and returns the schema, and 7 becomes
     * case 6 and returns the parser; 0 throws before the switch, and any value outside 1 to 7 ends
     * in UnsupportedOperationException.
     */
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
                // The name array starts with bitField0_ and then lists streamItemId_ through
                // launchedActivityName_ in declaration order; the schema reaches a field only
                // through its name here, so renaming one of these fields requires the same change
                // in this array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\10\0\1\1\10\10\0\0\0\1\11\0\2\10\1\3\10\2\4\2\10\5\7\12\6\2\13\7\10\15\10\10\16", new Object[]{"bitField0_", "streamItemId_", "streamletLifecycleEvent_", "userActionEvent_", "elaspsedTimesMs_", "cardBuzzed_", "cardAgeMs_", "launchedPackageName_", "launchedActivityName_"});
            case 3:
                return new Cw$CwStreamletLog();
            case 4:
                return new Cw$CwStreamletLog$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read skips the lock once PARSER is
                // set, and the second read inside the lock stops two threads that both saw null
                // from creating two parsers.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwStreamletLog.class) {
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
