/*
 * A protobuf lite message mixing message, byte and text fields, with key and label starting empty
 * instead of null. The default instance is created and registered when the class loads.
 * dynamicMethod returns it, new Pair2 objects, a PairBuilder, the schema, or a parser built once.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Pair2 extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Pair2 DEFAULT_INSTANCE;
    public TagRecord left;
    public TagRecord right;
    public ByteString key;
    public String label;
    private static volatile Parser PARSER;

    private Pair2() {
        // Empty defaults let callers read key and label without null checks; the two TagRecord
        // fields stay null until they are set.
        this.key = ByteString.EMPTY;
        this.label = "";
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"left", "right", "key", "label"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\4\0\0\1\4\4\0\0\0\1\11\2\11\3\12\4\10", objects);
            case 3:
                return new Pair2();
            case 4:
                return new PairBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local; a null result leads to a locked
                // re-check, so only one parser gets stored.
                Parser parser = PARSER;
                if(parser == null) {
                    synchronized(Pair2.class) {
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
        Pair2 instance = new Pair2();
        DEFAULT_INSTANCE = instance;
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Pair2.class, DEFAULT_INSTANCE);
    }
}
