/*
 * A protobuf lite message with five reference fields, and one of the classes named in Choice's
 * object array. Its default instance is created and registered when the class loads. dynamicMethod
 * returns that default, new Record objects, a RecordBuilder, the schema object, or a parser built
 * once from the default.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Record extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final Record DEFAULT_INSTANCE;
    public RecordMessage header;
    public Envelope first;
    public Envelope second;
    public Target2 meta;
    public NoteRecord note;
    private static volatile Parser PARSER;

    private Record() {
    }

    @Override
    public final Object dynamicMethod(int operation, Object argument) {
        switch(operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Record();
            case 4:
                return new RecordBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // The check is repeated under the class lock, so two threads arriving together
                // still create just one parser.
                if(parser == null) {
                    synchronized(Record.class) {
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
        Record instance = new Record();
        DEFAULT_INSTANCE = instance;
        // Clears the sign bit of memoizedState: -1 would become 2147483647, and 0 stays 0.
        DEFAULT_INSTANCE.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(Record.class, DEFAULT_INSTANCE);
    }
}
