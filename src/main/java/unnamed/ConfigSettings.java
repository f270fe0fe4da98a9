/*
 * Protobuf-lite message with four int fields (size, retries, timeout, limit); ConfigOptions and
 * Toggle each hold one. bT serves callers by method code: the initialized flag, schema info, new
 * instances and builders, the shared default instance and a lazily created parser. The static
 * block builds and registers the default that the builder and parser start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ConfigSettings
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    public int maxSize;

    public int retries;

    public int timeoutMs;

    public int limit;

    /**
     * Stays 2 until bT's default branch records 1 or 0, depending on whether its argument is
     * non-null.
     */
    public byte initializedState = 2;

    public static final ConfigSettings defaultInstance;

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", "", "", ""};
                    ConfigSettings instance = ConfigSettings.defaultInstance;
                    return new RawMessageInfo(instance,
                            "",
                            objects);
                }
            case 3:
                return new ConfigSettings();
            case 4:
                return new ConfigSettingsBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // The parser is created at most once: the locked re-read catches a thread that
                    // built it between the first check and taking the lock.
                    Parser parser = ConfigSettings.parser;
                    if (parser == null) {
                        synchronized (ConfigSettings.class) {
                            parser = ConfigSettings.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ConfigSettings.defaultInstance);
                                ConfigSettings.parser = parser;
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
        // Field defaults are the Java zero values, as this class declares no constructor of its
        // own.
        defaultInstance = new ConfigSettings();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ConfigSettings.class, defaultInstance);
    }

}
