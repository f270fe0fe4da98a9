/*
 * A protobuf lite message with six reference fields, two of them the Counter and Wrapper messages
 * defined alongside it. The static block builds and registers its default instance when the class
 * loads. dynamicMethod then gives the runtime that default, new instances, a CollectionBuilder,
 * the field schema, or a parser made once from the default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Collection2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Collection2 DEFAULT_INSTANCE;
    public RecordMessage header;
    public ListRecord first;
    public ListRecord second;
    public Counter counter;
    public Frame extra;
    public Wrapper wrapper;
    private static volatile Parser PARSER;

    private Collection2() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The runtime resolves each listed name to the public field of the same name, so
                // renaming a field needs the matching change here.
                Object[] objects = new Object[]{"header", "first", "second", "counter", "extra", "wrapper"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\0\0\1\11\2\11\3\11\4\11\5\11\6\11", objects);
            case 3:
                return new Collection2();
            case 4:
                return new CollectionBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the volatile field once, then re-reads it under the class lock, so
                // concurrent first calls still publish a single parser.
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Collection2.class) {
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
        Collection2 instance = new Collection2();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Collection2.class, DEFAULT_INSTANCE);
    }
}
