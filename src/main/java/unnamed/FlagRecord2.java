/*
 * Protobuf lite message pairing an int id with a boolean enabled. The runtime calls bT with a
 * request number and gets back the schema, a new instance, a builder, the shared default instance
 * or a parser created once and then reused. The default instance is made and registered at class
 * load, before any of those requests can be served.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlagRecord2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final FlagRecord2 DEFAULT_INSTANCE = new FlagRecord2();
    public int id;
    public boolean enabled;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(FlagRecord2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Because of the minus one, request code 1 gets the byte 1, code 3 the schema and code 7
        // the parser, while code 2 gets null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = new Object[]{"id", "enabled"};
                FlagRecord2 flagRecord = DEFAULT_INSTANCE;
                return new RawMessageInfo(flagRecord, "\0\2\0\0\1\2\2\0\0\0\1\4\2\7", os);
            case 3:
                return new FlagRecord2();
            case 4:
                return new FlagRecordBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The second read under the lock keeps two threads that both saw null from
                // creating two parsers.
                Parser parser = FlagRecord2.PARSER;
                if (parser == null) {
                    synchronized (FlagRecord2.class) {
                        parser = FlagRecord2.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            FlagRecord2.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
