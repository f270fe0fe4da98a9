/*
 * A protobuf-lite message with one string field, title, which is empty by default. The protobuf
 * runtime calls dynamicMethod with a code to get the message's parts: the shared default instance,
 * new instances and builders, the field layout, and a parser that is built once, lazily.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * A sub-message of ResultMessage. Only its title is read (the news tile's first line).
 */
public final class ResultDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * The static block registers this instance by class, and codes 3, 5 and 6 hand it out.
     */
    public static final ResultDetail DEFAULT_INSTANCE = new ResultDetail();
    private static volatile Parser PARSER;
    public String title = "";

    static {
        // Clears the highest bit of the default instance's memoizedState before the instance is
        // registered.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ResultDetail.class, DEFAULT_INSTANCE);
    }

    private ResultDetail() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The encoded layout string is read by the protobuf runtime, and the object array
                // names the title field that it maps.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{"title"});
            case 4:
                return new ResultDetail();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                // PARSER is volatile, and it is checked again under the class lock, so threads
                // that race here build at most one parser.
                if (parser == null) {
                    synchronized (ResultDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // A code with no case gets null.
            default:
                return null;
        }
    }
}
