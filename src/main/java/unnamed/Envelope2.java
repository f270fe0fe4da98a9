/*
 * A protobuf lite message with three fields, one of them a Profile. Its default instance is
 * created and registered when the class loads. dynamicMethod returns that default, new Envelope2
 * objects, an OpaqueRecordBuilder, the schema for the three fields, or a parser built from the
 * default on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Envelope2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Envelope2 DEFAULT_INSTANCE;
    public RecordMessage header;
    public Profile profile;
    public TrailerRecord trailer;
    private static volatile Parser PARSER;

    private Envelope2() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"header", "profile", "trailer"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\11\2\11\3\11", objects);
            case 3:
                return new Envelope2();
            case 4:
                return new OpaqueRecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Envelope2.class) {
                        parser = PARSER;
                        if(parser == null) {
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

    static {
        Envelope2 instance = new Envelope2();
        DEFAULT_INSTANCE = instance;
        // Masks memoizedState with Integer.MAX_VALUE, clearing only the top bit: a state of -1
        // would become 2147483647, while 0 stays 0.
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        // Registration comes last so anything fetching the default by class sees a fully set up
        // instance.
        GeneratedMessageLite.defaultInstanceMap.put(Envelope2.class, DEFAULT_INSTANCE);
    }
}
