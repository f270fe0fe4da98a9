/*
 * Settings3 is a protobuf-lite message with nine fields: four strings that start empty, two
 * Timestamp fields and three ints. Their layout reaches the library through the RawMessageInfo in
 * dynamicMethod, whose object array lists them in declaration order. A default instance is created
 * and registered by class at load; dynamicMethod also returns new instances, SettingsBuilder
 * objects and one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Settings3 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Settings3 DEFAULT_INSTANCE = new Settings3();
    /**
     * String fields start empty rather than null, so a fresh message can be read without null
     * checks on host, path, user and key.
     */
    public String host = "";
    public String path = "";
    public com.google.protobuf.Timestamp primary;
    public com.google.protobuf.Timestamp secondary;
    public int mode;
    public int level;
    public int retries;
    public String user = "";
    public String key = "";

    static {
        // The default instance is built by the field initializer above before this block runs; the
        // mask clears only the top bit.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Settings3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method values 1 and 3 to 7 have cases after the shift; value 2 and any other value
        // return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\11\0\0\1\11\11\0\0\0\1\10\2\10\3\11\4\11\5\4\6\4\7\4\10\10\11\10", new Object[]{
                        "host", "path", "primary", "secondary", "mode", "level", "retries", "user", "key"});
            case 3:
                return new Settings3();
            case 4:
                return new SettingsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the inner re-read keeps two racing threads to one parser.
                if (parser == null) {
                    synchronized (Settings3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
