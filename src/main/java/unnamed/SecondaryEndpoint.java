/*
 * Holds a count and a name as a protobuf lite message. The library calls dynamicMethod with a code
 * to get the schema, fresh instances, a builder, the shared default or the parser, and each of
 * these is built around DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A sub-message of EndpointPair (field secondary): a named endpoint. */
public final class SecondaryEndpoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SecondaryEndpoint DEFAULT_INSTANCE = new SecondaryEndpoint();
    private static volatile Parser PARSER;
    public int count;
    public String name = "";

    static {
        // Clears the sign bit of the default's memoizedState, then registers the default so the
        // library can look it up by class.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SecondaryEndpoint.class, DEFAULT_INSTANCE);
    }

    private SecondaryEndpoint() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The field names are given in the order the schema lists its fields, so count and
                // name must stay in step with the public fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\10", new Object[]{"count", "name"});
            case 4:
                return new SecondaryEndpoint();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Makes one parser on first use. The volatile read skips the lock once the parser
                // is set, and the second read inside the lock stops two racing threads from each
                // making their own.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SecondaryEndpoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Codes with no case, including 2, get null.
            default:
                return null;
        }
    }
}
