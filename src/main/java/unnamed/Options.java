/*
 * A protobuf lite message with a repeated list of Payload2 values plus four single fields, laid
 * out like Preferences but with sorter in place of filter. The list starts as the library's shared
 * empty list. The static block builds and registers the default instance. dynamicMethod serves
 * that default, new instances, an OptionsBuilder, the schema, or a parser built on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class Options extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Options DEFAULT_INSTANCE;
    public SizeValue sorter;
    public EntryValue startItem;
    public EntryValue endItem;
    public Frame extra;
    public Internal.ProtobufList data;
    private static volatile Parser PARSER;

    private Options() {
        // Every new instance starts with the same shared empty list, so the list must be replaced
        // rather than added to in place.
        this.data = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The class that follows data gives the element type of the repeated list.
                Object[] objects = new Object[]{"data", Payload2.class, "sorter", "startItem", "endItem", "extra"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\1\0\1\33\2\11\3\11\4\11\5\11", objects);
            case 3:
                return new Options();
            case 4:
                return new OptionsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Options.class) {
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
        Options instance = new Options();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Options.class, DEFAULT_INSTANCE);
    }
}
