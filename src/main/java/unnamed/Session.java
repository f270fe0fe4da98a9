/*
 * Session is a protobuf-lite message with two message-typed fields, meta and token, and a string
 * id that the private constructor sets to empty. The library gets its layout from the
 * RawMessageInfo in dynamicMethod. One default instance is created and registered by class at
 * load, and dynamicMethod also returns new instances, SessionBuilder objects and one shared
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Session extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Session DEFAULT_INSTANCE = new Session();
    public Meta meta;
    public GeoPoint token;
    public String id;

    static {
        // Static initializers run in order, so DEFAULT_INSTANCE is set here; the mask keeps the
        // low 31 bits.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Session.class, DEFAULT_INSTANCE);
    }

    private Session() {
        this.id = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // The shift makes method 1 case 0; value 2 matches nothing and returns null like any
        // unlisted value.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\11\2\11\3\10", new Object[]{
                        "meta", "token", "id"});
            case 3:
                return new Session();
            case 4:
                return new SessionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // The first thread to see null builds the parser inside the lock; any thread that
                // waited re-reads and returns that one.
                if (parser == null) {
                    synchronized (Session.class) {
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
