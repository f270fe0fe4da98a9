/*
 * A protobuf lite message with a repeated list of Payload2 entries and five single fields,
 * combining the filter of Preferences with the sorter of Options. The list starts as the library's
 * shared empty list. The static block builds and registers the default. dynamicMethod returns it,
 * new instances, a Settings2Builder, the schema, or a parser built once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class Settings2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Settings2 DEFAULT_INSTANCE;
    public EntryValue startItem;
    public EntryValue endItem;
    public IndexValue filter;
    public SizeValue sorter;
    public Frame extra;
    public Internal.ProtobufList data;
    private static volatile Parser PARSER;

    private Settings2() {
        // One empty list is shared by all new instances, so filling it in place would touch every
        // instance; replace it instead.
        this.data = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // data comes first and is followed by its element class; the other names must
                // match their public fields.
                Object[] objects = new Object[]{"data", Payload2.class, "startItem", "endItem", "filter", "sorter", "extra"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\6\0\0\1\6\6\0\1\0\1\33\2\11\3\11\4\11\5\11\6\11", objects);
            case 3:
                return new Settings2();
            case 4:
                return new Settings2Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    // Only a caller that still finds PARSER null while holding the lock creates
                    // the parser.
                    synchronized(Settings2.class) {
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
        Settings2 instance = new Settings2();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Settings2.class, DEFAULT_INSTANCE);
    }
}
