// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Lite message of nine fields: two enum numbers, a long duration, several int counts, a boolean
 * and the chosen watch face name, with presence bits in bitField0_.
 */
public final class Cw$CwWatchFacePickerLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwWatchFacePickerLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /**
     * Stored as the enum's number, not the enum, so forNumber is needed to read it back; numbers
     * it doesn't know map to null.
     */
    public int entryMethod_;
    public int exitMethod_;
    public long selectionDurationMillis_;
    public int numberOfFavorites_;
    public boolean watchFaceChanged_;
    public int favoritesAdded_;
    public int favoritesRemoved_;
    public int favoritesReordered_;
    /**
     * Starts as the empty string, so an unset name reads as "" rather than null; the builder's
     * setter also refuses null.
     */
    public String chosenWatchFace_ = "";

    /** The older dispatch form some callers use: 6 asks for a builder, 7 for the default instance, 8 for the parser. */
    public final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        // Same shift as the main dispatch: 7 becomes 6 and returns DEFAULT_INSTANCE, and anything
        // outside 5 to 8 throws before dispatch.
        if (method < 5 || method > 8) {
            throw new UnsupportedOperationException();
        }
        return dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(method - 1, arg0);
    }

    static {
        Cw$CwWatchFacePickerLog instance = new Cw$CwWatchFacePickerLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwWatchFacePickerLog.class, instance);
    }

    private Cw$CwWatchFacePickerLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        // Index 0 is refused with the NullPointerException that throw null raises.
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // In the array, a verifier follows entryMethod_ and one follows exitMethod_. Each
                // accepts only numbers its forNumber maps: 0 to 2 for entry and 0 to 5 for exit,
                // so an exit number of 6 fails the check.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\11\0\1\1\11\11\0\0\0\1\14\0\2\14\1\3\2\2\4\4\4\5\7\10\6\4\3\7\4\5\10\4\6\11\10\7", new Object[]{"bitField0_", "entryMethod_", Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.internalGetVerifier(), "exitMethod_", Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.internalGetVerifier(), "selectionDurationMillis_", "numberOfFavorites_", "watchFaceChanged_", "favoritesAdded_", "favoritesRemoved_", "favoritesReordered_", "chosenWatchFace_"});
            case 3:
                return new Cw$CwWatchFacePickerLog();
            case 4:
                return new Cw$CwWatchFacePickerLog$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy, once-only parser creation guarded by the class lock. PARSER is volatile,
                // so a thread that sees it non-null also sees it fully built.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwWatchFacePickerLog.class) {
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
