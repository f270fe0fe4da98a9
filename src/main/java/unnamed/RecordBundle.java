/*
 * Protobuf-lite record grouping many sibling messages (two ConfigOptions, an EndpointPair, a
 * HeaderInfo, a FlagSet and others) plus a title and three boolean flags. bT is its dispatch
 * point. Code 1 returns the initialized flag, 3 schema info, 4 a new record, 5 a builder, 6 the
 * default and 7 a shared, lazily created parser. Other codes record 1 or 0 according to whether
 * the argument is null. The static block creates and registers the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class RecordBundle
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    public ConfigOptions config;

    public boolean active;

    public EndpointPair pair;

    public ReminderNote label;

    public int count;

    public HeaderInfo context;

    public String title;

    private RecordExtra extra;

    public boolean hidden;

    public boolean archived;

    private ConfigOptions settings;

    public FlagSet flags;

    public byte initializedState = 2;

    public static final RecordBundle defaultInstance;

    public RecordBundle() {
        // The title defaults to empty, not null; the other fields keep their Java defaults.
        this.title = "";
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    // Twelve schema entries, none of them an enum verifier.
                    Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", ""};
                    RecordBundle instance = RecordBundle.defaultInstance;
                    return new RawMessageInfo(instance,
                            "",
                            objects);
                }
            case 3:
                return new RecordBundle();
            case 4:
                return new RecordBundleBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // Double-checked: the lock is taken only while no parser exists, and the check
                    // is repeated inside it.
                    Parser parser = RecordBundle.parser;
                    if (parser == null) {
                        synchronized (RecordBundle.class) {
                            parser = RecordBundle.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(RecordBundle.defaultInstance);
                                RecordBundle.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                // Records 1 for a non-null argument and 0 for null.
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        defaultInstance = new RecordBundle();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedState = defaultInstance.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(RecordBundle.class, defaultInstance);
    }
}
