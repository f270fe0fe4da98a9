// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A top-level snapshot that bundles eight sub-logs as message fields with presence bits in
 * bitField0_; static helpers store a sub-log and set its bit, and the runtime reaches everything
 * else through the dispatch method.
 */
public final class Cw$CwSnapshotLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Cw$CwSnapshotLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * The setters below use these bits: 1 for watchFaceLog_, 2 for accountLog_, 16 for
     * homeLogConsentLog_, 32 for wifiLog_ and 64 for smartSettingsLog_; they OR rather than
     * assign, so setting one field leaves the other fields' bits untouched.
     */
    public int bitField0_;
    /**
     * Message fields are null on a new instance; the setters below store the given or built
     * message itself.
     */
    public Cw$CwSnapshotLog$WatchFaceLog watchFaceLog_;
    public Cw$CwSnapshotLog$AccountLog accountLog_;
    public Cw$CwSnapshotLog$ComplicationLog complicationLog_;
    public Cw$CwSnapshotLog$TilesLog tilesLog_;
    public Cw$CwSnapshotLog$CommonNotificationCollectorLog commonNotificationCollectorLog_;
    public Cw$CwSnapshotLog$HomeLogConsentLog homeLogConsentLog_;
    public Cw$CwSnapshotLog$WiFiLog wifiLog_;
    public Cw$CwSnapshotLog$SmartSettingsLog smartSettingsLog_;

    /**
     * Accepts either a finished AccountLog or a builder for one: a builder is built first and the
     * result is then cast, so any other type fails with ClassCastException; passing null stores
     * null yet still sets bit 2.
     */
    public static void access$112900$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME921CDHMUTBEEH66UPP489QMIR34CLP3MAAM0(Cw$CwSnapshotLog message, Object value) {
        message.accountLog_ = (Cw$CwSnapshotLog$AccountLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 2;
    }

    /**
     * Does exactly what the method above does, storing accountLog_ and setting bit 2, so calling
     * both with different values keeps whichever runs later.
     */
    public static void access$121800$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME921CDHMUTBEEH66UPP489QMIR34CLP3MAAM0(Cw$CwSnapshotLog message, Object value) {
        message.accountLog_ = (Cw$CwSnapshotLog$AccountLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 2;
    }

    /**
     * Example: with bitField0_ at 2 from an earlier account log, storing a watch face makes it 2 |
     * 1 = 3.
     */
    public static void access$121400$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME92NC5Q66Q26C5HMAJ3FCSI44TB9DHI6ASHR55B0____0(Cw$CwSnapshotLog message, Object value) {
        message.watchFaceLog_ = (Cw$CwSnapshotLog$WatchFaceLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 1;
    }

    /**
     * Follows the same build-then-cast path; bit 16 marks the consent log present.
     */
    public static void access$123000$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME928DTMMAJ3FCT1MURJJCLN78J3FCSI44TB9DHI6ASHR55B0____0(Cw$CwSnapshotLog message, Object value) {
        message.homeLogConsentLog_ = (Cw$CwSnapshotLog$HomeLogConsentLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 16;
    }

    /**
     * Bit 32 marks the Wi-Fi log; an object of another message type fails at the cast before any
     * field or bit is written.
     */
    public static void access$123400$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME92ND536IJ3FCSI44TB9DHI6ASHR55B0____0(Cw$CwSnapshotLog message, Object value) {
        message.wifiLog_ = (Cw$CwSnapshotLog$WiFiLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 32;
    }

    /**
     * Bit 64 marks the smart-settings log, the highest bit any setter here uses.
     */
    public static void access$125400$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME92JDLGN4T2JCLQ78QBECTPKORR74H17AQBCCHIN4EP9AO______0(Cw$CwSnapshotLog message, Object value) {
        message.smartSettingsLog_ = (Cw$CwSnapshotLog$SmartSettingsLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 64;
    }

    static {
        // Registers the default so the builder from case 4 and the parser from case 6 both start
        // from it.
        Cw$CwSnapshotLog instance = new Cw$CwSnapshotLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwSnapshotLog.class, instance);
    }

    private Cw$CwSnapshotLog() {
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
                // Nine names: bitField0_ first, then the eight sub-log fields in declaration
                // order; the string and the array change together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\10\0\1\1\10\10\0\0\0\1\11\0\2\11\1\3\11\2\4\11\3\5\11\7\6\11\4\7\11\5\10\11\6", new Object[]{"bitField0_", "watchFaceLog_", "accountLog_", "complicationLog_", "tilesLog_", "commonNotificationCollectorLog_", "homeLogConsentLog_", "wifiLog_", "smartSettingsLog_"});
            case 3:
                return new Cw$CwSnapshotLog();
            case 4:
                // Returns the dedicated Cw$CwSnapshotLog$Builder instead of the generic one.
                return new Cw$CwSnapshotLog$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwSnapshotLog.class) {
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
