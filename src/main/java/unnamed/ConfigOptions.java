/*
 * Protobuf-lite message carrying option values: flags, counts, priority and level (both defaulting
 * to 1), a deadline and a nested ConfigSettings. Callers reach it through bT, which picks its
 * action by method code. It reports or records the initialized flag, supplies field schema info,
 * creates fresh instances and builders, returns the shared default instance, or hands out a lazily
 * built parser. The static block creates and registers that default instance during class
 * initialization, before any bT call can read it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConfigOptions
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    /** Presence bits of the optional fields. */
    public int bitField0_;

    public boolean verbose;

    public int maxItems;

    public int minItems;

    public int retryLimit;

    public int priority;

    public long deadlineMillis;

    public int level;

    public boolean enabled;

    public int ttl;

    public ConfigSettings settings;

    /**
     * Starts at 2. bT code 1 returns it, and the default branch overwrites it with 1 for a
     * non-null argument or 0 for null.
     */
    public byte initializedState = 2;

    public static final ConfigOptions defaultInstance;

    public ConfigOptions() {
        this.verbose= false;
        this.maxItems = 0;
        this.minItems = 0;
        this.retryLimit=0;
        this.priority=1;
        this.deadlineMillis = 0;
        this.level=1;
        this.enabled = false;
        this.ttl = 0;
    }

    @Override
    public final Object bT(int method, Object arg) {
        // Cases are method minus 1: code 1 reads the flag, 3 gives schema info, 4 a new message, 5
        // a builder, 6 the default instance and 7 the parser. Code 2 and unknown codes fall to
        // default.
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    // Twelve entries, with the two enum verifiers at indexes 6 and 8.
                    Object[] objects = {"", "", "", "", "", "", EnumVerifiers.firstOptionsVerifier, "", EnumVerifiers.secondOptionsVerifier, "", "", ""};
                    ConfigOptions instance = ConfigOptions.defaultInstance;
                    return new RawMessageInfo(instance,
                            "",
                            objects);
                }
            case 3:
                return new ConfigOptions();
            case 4:
                return new ConfigOptionsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // Double-checked locking on the volatile field: no lock is taken once a parser
                    // exists, and the re-read under the class lock stops racing threads from each
                    // creating one.
                    Parser parser = ConfigOptions.parser;
                    if (parser == null) {
                        synchronized (ConfigOptions.class) {
                            parser = ConfigOptions.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ConfigOptions.defaultInstance);
                                ConfigOptions.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        defaultInstance = new ConfigOptions();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigOptions.class, defaultInstance);
    }

}
