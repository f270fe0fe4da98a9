/*
 * Protobuf lite message holding a time zone string and a millisecond count. The runtime works with
 * it only through bT, which supplies its schema info, new instances, builders, the shared default
 * instance and a parser that is built once and cached.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CompanionTimestamp extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CompanionTimestamp DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    public String timeZone = "";
    public long timeMillis;

    static {
        DEFAULT_INSTANCE = new CompanionTimestamp();
        // Masking with Integer.MAX_VALUE clears only the sign bit, so 0x80000000 becomes 0; this
        // happens before the default is registered for lookup by class.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(CompanionTimestamp.class, DEFAULT_INSTANCE);
    }

    private CompanionTimestamp() {
    }

    @Override
    public final Object bT(int i, Object obj) {
        // The operation code is shifted down by one: i=7 reaches case 6 and yields the parser,
        // while i=2 or any code above 7 falls to default and yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\10\2\2", new Object[]{"timeZone", "timeMillis"});
            case 3:
                return new CompanionTimestamp();
            case 4:
                return new CompanionTimestampBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CompanionTimestamp.class) {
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
