/*
 * Protobuf-lite message with twenty-one nested message fields, four repeated message lists and
 * five ints, with presence bits in bitField0. Unlike the other messages here, it memoizes whether
 * it is initialized: dynamicMethod hands back the stored byte on request code 1 and records a new
 * one for unmatched codes. The constructor gives timeoutMillis a non-zero default and points every
 * list at an empty list. The static block registers the shared default instance for lookup by
 * class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class CwSettings extends GeneratedMessageLite implements CwSettingsOrBuilder {
    public static final CwSettings DEFAULT_INSTANCE = new CwSettings();
    public static volatile Parser PARSER;

    public SimpleRecord lockSettings;

    public EntryRecord componentConfig;

    public Internal.ProtobufList componentList;

    public AccountSettings nodeConfig;

    public Internal.ProtobufList nodeList;

    public EntryAnimation companionSettings;

    public Internal.ProtobufList cardList;

    public EntryLayout accountConfig;

    public EntryText scheduleConfig;

    public RenderStats refreshConfig;

    public RangeInfo retryConfig;

    public ComplicationProviderProto metricsConfig;

    public EntryPolicy watchSettings;

    public Internal.ProtobufList extraList;

    public TimingInfo cloudConfig;

    public EntryToggles intentConfig;

    public EntryDisplay consentConfig;

    public TapLogDetails logConfig;

    public ItemList extraConfig;

    public EntryDetails detailsConfig;

    public EntryState stateConfig;

    /** The emoji screen's usage summary (presence bit 0x100). */
    public GeneratedMessageLite emojiSummary;

    /**
     * Presence bits for the optional fields; hasOptIn tests only 0x80000 (bit 19), and the schema
     * string assigns the other bits.
     */
    public int bitField0;

    public int nodeCount;
    public int priority;
    public int timeoutMillis;
    public int timeoutMode;
    public int expressionLength;
    public TopicRequest topicSettings;

    /** The launcher's initial level reading a visits summary reports (presence bit 0x800000). */
    public LevelReading debugConfig;

    /** The account sync command this event reports (presence bit 2). */
    public SyncCommand accountSync;

    /**
     * Starts at 2, a value distinct from the 0 and 1 that the default branch of dynamicMethod
     * stores.
     */
    public byte memoizedIsInitialized = 2;
    public CwSettings() {
        // Every instance, the shared default included, starts with 180000 rather than zero.
        this.timeoutMillis = 180000;
        // All four lists share one immutable empty list, so code that adds elements must first
        // swap in a mutable copy, as TopicRequestBuilder does for its int lists.
        Internal.ProtobufList emptyList = ProtobufArrayList.EMPTY_LIST;
        this.nodeList = emptyList;
        this.componentList = emptyList;
        this.cardList = emptyList;
        this.extraList = emptyList;
        Internal.ProtobufList protoList = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // Names pair up in order with entries in the schema string, and each
                // repeated-message list is followed by its element class, e.g. cardList by
                // ClientInfo.class; reordering either side breaks parsing.
                Object[] objects = new Object[]{"bitField0", "lockSettings", "componentConfig", "componentList", EntryConfig.class, "nodeConfig", "nodeList", EntryDetails.class, "companionSettings", "cardList", ClientInfo.class, "accountConfig", "scheduleConfig", "refreshConfig", "retryConfig", "metricsConfig", "watchSettings", "extraList", QueryEntry.class, "cloudConfig", "intentConfig", "consentConfig", "logConfig", "extraConfig", "detailsConfig", "stateConfig", "emojiSummary", "nodeCount", "priority", "timeoutMillis", "timeoutMode", "expressionLength", "topicSettings", "debugConfig", "accountSync"};
                CwSettings cwSettings = DEFAULT_INSTANCE;
                return new RawMessageInfo(cwSettings, "\0\36\0\1\1\36\36\0\4\0\1\11\2\u1009\4\3\33\4\11\5\33\6\u1009\34\7\33\10\u1009\26\11\u1009\11\12\u1009\12\13\u1009\13\14\11\15\11\16\33\17\u1009\6\20\u1009\7\21\u1009\21\22\u1009\25\23\u1009\23\24\11\25\11\26\u1009\10\27\4\30\u1004\1\31\u1004\5\32\4\33\u1004\0\34\u1009\37\35\u1009\27\36\11", objects);
            case 3:
                return new CwSettings();
            case 4:
                return new CwSettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER != null) break;
                synchronized (CwSettings.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                // Every code without a case, including 1, stores 0 when o is null and 1 otherwise,
                // then returns null.
                this.memoizedIsInitialized = o == null ? (byte) 0 : (byte) 1;
                return null;
        }
        return PARSER;
    }

    @Override
    public final boolean hasOptIn() {
        // Tests bit 19 only: bitField0 0x80001 gives true and 0x00001 gives false.
        return (bitField0 & 0x80000) != 0;
    }

    static {
        // Clears the top bit of the shared default's memoizedSerializedSize, so 0x80000005 becomes
        // 5.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(CwSettings.class, DEFAULT_INSTANCE);
    }
}
