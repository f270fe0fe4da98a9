// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Presence bits follow the callers that write them literally (the common/logging logger, the visit and
 * gesture loggers): component 1, node type 2, timezone offset 16, log buffer 32, UX log 64; the account
 * sync event is bit 1 of bitField1_. The clearcut/ copy of the logger writes 32 and 0x40 for the last two.
 * homeWristGestureLog_ is repeated as the visit logger appends to it. voiceSessionLog_ and
 * weatherAppLog_ keep their elements as bytes: no caller adds to them and their message types are not in
 * the tree. debugLog_ is only asked for its presence (hasDebugLog).
 */
public final class Cw$CwEvent extends GeneratedMessageLite implements MessageLiteOrBuilder, Cw$CwEventOrBuilder {
    public static final Cw$CwEvent DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Presence bits for the single-message fields, each ORed in by its setter. For example,
     * snapshot is 4 and debugLog_ is 65536.
     */
    public int bitField0_;
    /**
     * A second presence word, used once bitField0_'s bits are spoken for.
     */
    public int bitField1_;
    public int component_;
    public int nodeType_;
    public int timezoneOffsetSeconds_;
    public Cw$CwLogBufferLog logBufferLog_;
    public Cw$CwUxLog uxLog_;
    /**
     * Each list starts as the runtime's empty list. A writer must swap in a modifiable copy before
     * adding, as addStreamletLog does.
     */
    public Internal.ProtobufList voiceSessionLog_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList streamletLog_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList weatherAppLog_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList launcherLog_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList homeWristGestureLog_ = GeneratedMessageLite.emptyProtobufList();
    public Internal.ProtobufList gservicesFlags_ = GeneratedMessageLite.emptyProtobufList();
    public Cw$CwSnapshotLog snapshotLog_;
    public Cw$CwBatteryInfo batteryInfo_;
    public Cw$CwHaTSOptOut hatsOptOut_;
    public Cw$CwHaTSResult hatsResult_;
    public Cw$CwWatchFacePickerLog watchFacePickerLog_;
    public Cw$CwTilesSessionLog tilesSessionLog_;
    public Cw$CwTilesManagementLog tileManagementLog_;
    public Cw$CwUserEngagementLog userEngagementLog_;
    public Cw$CwQuickSettingsLog quickSettingsLog_;
    public Cw$CwTutorialLog tutorialLog_;
    public Cw$CwAccountSyncEvent accountSyncEvent_;
    public Cw$CwHomeSmartIlluminateLog homeSmartIlluminateLog_;
    public Cw$CwSystemLog systemLog_;
    public Cw$CwComplicationProviderChooserLog providerChooserLog_;
    /**
     * This starts as ByteString.EMPTY rather than null. Only its presence bit is read in this
     * class.
     */
    public ByteString debugLog_ = ByteString.EMPTY;

    public static void access$1600$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET9MSOBGEDK6UT2CDTJI8GJLD5M68PBI7CKLC___0(Cw$CwEvent message, Object value) {
        // This accepts either a built Cw$CwSnapshotLog or a builder of one. A builder is built
        // first. The result is then cast, so any other type fails with ClassCastException.
        message.snapshotLog_ = (Cw$CwSnapshotLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        // 4 is 1 << 2. The OR sets this bit alone and leaves the rest of bitField0_ unchanged.
        message.bitField0_ |= 4;
    }

    public static void access$16200$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET162T3KCLP7IIBECPNI8GJLD5M68PBI7CKLC___0(Cw$CwEvent message, Object value) {
        message.batteryInfo_ = (Cw$CwBatteryInfo) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        // This follows the same build-or-cast pattern as the snapshot setter. Bit 8, which is 1 <<
        // 3, marks battery info present.
        message.bitField0_ |= 8;
    }

    public static void access$8200$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET462L2J9TO78JRLEGI44TB9DHI6ASHR55B0____0(Cw$CwEvent message, Object value) {
        message.hatsOptOut_ = (Cw$CwHaTSOptOut) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        // 128 is 1 << 7 for the opt-out. The result setter below uses 256, which is 1 << 8.
        message.bitField0_ |= 128;
    }

    public static void access$7600$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET462L2JA9IN6TBCEGI44TB9DHI6ASHR55B0____0(Cw$CwEvent message, Object value) {
        message.hatsResult_ = (Cw$CwHaTSResult) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 256;
    }

    public static void access$12000$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ETBM2T33D1362OR5A1KM6QR5E966UPP489QMIR34CLP3MAAM0(Cw$CwEvent message, Object value) {
        message.watchFacePickerLog_ = (Cw$CwWatchFacePickerLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        // 512 is 1 << 9 for the watch face picker log. The tiles session setter below uses 1024,
        // which is 1 << 10.
        message.bitField0_ |= 512;
    }

    public static void access$28700$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ETA6IR35ED9MASRJD5NMSJ3FCSI44TB9DHI6ASHR55B0____0(Cw$CwEvent message, Object value) {
        message.tilesSessionLog_ = (Cw$CwTilesSessionLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        message.bitField0_ |= 1024;
    }

    public static void access$6900$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78EQCCDNMQBR7DTNMER355THMURBDDTN2UR3FCTJMIRJ75T1NE923ET46URB5ADMM2SJK95M6OTBDD5N62T359HNME922ELKMOP35E8TIILG_0(Cw$CwEvent message, Object value) {
        message.homeSmartIlluminateLog_ = (Cw$CwHomeSmartIlluminateLog) (value instanceof GeneratedMessageLite.Builder ? ((GeneratedMessageLite.Builder) value).build() : value);
        // 32768 is 1 << 15, the presence bit for the smart-illuminate log.
        message.bitField0_ |= 32768;
    }

    public final boolean hasDebugLog() {
        // 65536 is 1 << 16. For example, bitField0_ = 65540 (4 + 65536) gives true, and 4 alone
        // gives false.
        return (this.bitField0_ & 65536) != 0;
    }

    /** The older dispatch form some callers use: 6 asks for a builder, 7 for the default instance, 8 for the parser. */
    public final Object dynamicMethod$51666RRD5TJMURR7DHIIUS3IDTQ6UOJLCONKEPBECLP62T35CH6MASRJC5JMAJ39EHII8JB5EHK6UP2KDT4MSTJFDDIJMJ3AC5R62BRCC5N6EBQFC9L6AORK7D66KOBMC4NMOOBECSNKUOJACLHN8EP99HL62TJ15TM62RJ75T7M4QJ5CDQ3M___0(int method, Object arg0, Object arg1) {
        // Only codes 5 to 8 pass. Each is lowered by one and forwarded, so code 5 becomes 4 and
        // returns a fresh empty message. arg1 is never read.
        if (method < 5 || method > 8) {
            throw new UnsupportedOperationException();
        }
        return dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(method - 1, arg0);
    }

    static {
        // This static block comes after the methods, but it still runs when the class is
        // initialized. It assigns the final DEFAULT_INSTANCE and registers it by class.
        Cw$CwEvent instance = new Cw$CwEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwEvent.class, instance);
    }

    /**
     * The constructor is private, so only the static block and case 3 create instances.
     */
    private Cw$CwEvent() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        // A code of 0 raises a NullPointerException. The switch handles codes 1 to 7 as cases 0 to
        // 6.
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The array names both bit fields first, then each field in declaration order.
                // Enum fields are followed by their verifier. streamletLog_, launcherLog_,
                // homeWristGestureLog_ and gservicesFlags_ are followed by their element class,
                // while voiceSessionLog_ and weatherAppLog_ have none.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\32\0\2\1\32\32\0\6\0\1\14\0\2\14\1\3\4\4\4\11\5\5\11\6\6\34\7\33\10\34\11\33\12\33\13\33\14\11\2\15\11\3\16\11\7\17\11\10\20\11\11\21\11\12\22\11\13\23\11\14\24\11\15\25\11\16\26\11\40\27\11\17\30\12\20\31\11\21\32\11\22", new Object[]{"bitField0_", "bitField1_", "component_", Cw$CwEvent$CwComponent.internalGetVerifier(), "nodeType_", Cw$CwEvent$CwNodeType.internalGetVerifier(), "timezoneOffsetSeconds_", "logBufferLog_", "uxLog_", "voiceSessionLog_", "streamletLog_", Cw$CwStreamletLog.class, "weatherAppLog_", "launcherLog_", Cw$CwLauncherLog.class, "homeWristGestureLog_", Cw$CwHomeWristGestureLog.class, "gservicesFlags_", Cw$CwGServicesFlag.class, "snapshotLog_", "batteryInfo_", "hatsOptOut_", "hatsResult_", "watchFacePickerLog_", "tilesSessionLog_", "tileManagementLog_", "userEngagementLog_", "quickSettingsLog_", "tutorialLog_", "accountSyncEvent_", "homeSmartIlluminateLog_", "debugLog_", "systemLog_", "providerChooserLog_"});
            case 3:
                return new Cw$CwEvent();
            case 4:
                // This returns the builder type that provides the typed setters and hasDebugLog.
                return new Cw$CwEvent$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is read once without locking. It is created under the class lock only
                // if still null after a second read, so one parser is kept for every caller.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwEvent.class) {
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
