/*
 * Protobuf-lite message that aggregates many submessages, among them GroupRecord, FlagRecord3,
 * LimitRecord, ConfigRecord, TimingRecord and LinkRecord2, plus two ids, a start time and an
 * extras list. dynamicMethod serves the default instance, schema info, new instances, a
 * SessionRecordBuilder and a shared parser. It keeps a memoized initialized byte that code 1 reads
 * and the default branch writes.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;

public final class SessionRecord extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final SessionRecord DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    private Settings4 settings;
    public int bitField;
    public RequestBatch state;
    public ConfigNumbers link;
    public Envelope6 policy;
    public Profile3 cache;
    public GroupRecord groups;
    public Config2 transport;
    public FlagRecord3 counters;
    public ItemState quota;
    public Envelope7 account;
    public ItemInfo2 options;
    public LimitRecord limits;
    public ConfigRecord config;
    public TimingRecord timing;
    public SummaryRecord summary;
    public Label4 alerts;
    public MetricsReport session;
    public LinkRecord2 window;
    public byte memoizedInitialized;
    public Internal.ProtobufList extras;
    public long startedAt;
    public String userId;
    public String deviceId;

    public SessionRecord() {
        // 2 is neither value the default branch stores, so it shows that nothing has been stored
        // yet. The ids and extras start empty rather than null.
        this.memoizedInitialized = 2;
        this.userId = "";
        this.deviceId = "";
        this.extras = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object obj) {
        // b never changes, so any non-null argument stores 1.
        boolean b = true;
        switch (methodToInvoke - 1) {
            case 0: {
                return this.memoizedInitialized;
            }
            case 2: {
                // ItemDefault.class is the only class object among this info array's entries.
                final Object[] newMessageInfoArgs = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ItemDefault.class};
                return new RawMessageInfo(SessionRecord.DEFAULT_INSTANCE, "", newMessageInfoArgs);
            }
            case 3: {
                return new SessionRecord();
            }
            case 4: {
                return new SessionRecordBuilder();
            }
            case 5: {
                return SessionRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = SessionRecord.PARSER;
                // Checked again under the class lock, so one parser is built and shared.
                if (parser == null) {
                    synchronized (SessionRecord.class) {
                        parser = SessionRecord.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(SessionRecord.DEFAULT_INSTANCE);
                            SessionRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                // Code 2 and every code without a case land here. A null obj stores 0, otherwise
                // 1, and code 1 returns that value from then on.
                final byte b2 = (obj == null) ? ((byte) 0) : ((byte) (b ? 1 : 0));
                this.memoizedInitialized = b2;
                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new SessionRecord();
        // Clears the top bit of memoizedState and keeps its low 31 bits before the default
        // instance is registered.
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(SessionRecord.class, SessionRecord.DEFAULT_INSTANCE);
    }
}
