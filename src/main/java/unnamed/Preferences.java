/*
 * A protobuf lite message with a repeated list of Payload2 entries plus four single fields, laid
 * out like Options but with filter where Options has sorter. The list begins as the library's
 * shared empty list. Loading the class creates and registers the default instance. dynamicMethod
 * returns it, new Preferences objects, a PreferencesBuilder, the schema, or a parser built on
 * first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class Preferences extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Preferences DEFAULT_INSTANCE;
    public IndexValue filter;
    public EntryValue startItem;
    public EntryValue endItem;
    public Frame extra;
    public Internal.ProtobufList data;
    private static volatile Parser PARSER;

    private Preferences() {
        // This list is shared by every fresh instance, so replace it instead of modifying it.
        this.data = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The names and the Payload2 element class must line up with the public fields and
                // their order in the schema.
                Object[] objects = new Object[]{"data", Payload2.class, "filter", "startItem", "endItem", "extra"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\1\0\1\33\2\11\3\11\4\11\5\11", objects);
            case 3:
                return new Preferences();
            case 4:
                return new PreferencesBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Preferences.class) {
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
        Preferences instance = new Preferences();
        DEFAULT_INSTANCE = instance;
        // Clears only the top bit of memoizedState; a state of zero is unchanged.
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Preferences.class, DEFAULT_INSTANCE);
    }
}
