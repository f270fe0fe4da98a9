/*
 * A protobuf lite message with two fields, a Payload2 and a ContainerHolder, which the runtime
 * reaches by name through its schema. Class loading creates and registers the shared default
 * instance. dynamicMethod gives the runtime that default, new instances, an EntryBuilder, the
 * schema, or a parser built once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Entry extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Entry DEFAULT_INSTANCE;
    public Payload2 payload;
    public ContainerHolder tag;
    private static volatile Parser PARSER;

    private Entry() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"payload", "tag"};
                // Field names must match the public field names exactly, since the runtime finds
                // the fields by name.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\11\2\11", objects);
            case 3:
                return new Entry();
            case 4:
                return new EntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile parser once; only when it is null does it lock and check
                // again, so racing first callers still publish one parser.
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Entry.class) {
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
        Entry instance = new Entry();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Entry.class, DEFAULT_INSTANCE);
    }
}
