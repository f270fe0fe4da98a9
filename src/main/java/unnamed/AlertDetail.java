/*
 * Holds a protobuf-lite message whose runtime calls dynamicMethod by number to get its schema, new
 * instances, builders, the default instance and the parser. The static block registers the shared
 * default instance under this class. url starts as the empty string and source as null, so an
 * unset link reads as empty while an unset source must be null-checked.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** Details of a weather alert: who published it, when (epoch seconds) and a link. */
public final class AlertDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final AlertDetail DEFAULT_INSTANCE = new AlertDetail();
    public AlertSource source;
    public long timeSeconds;
    public String url = "";

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(AlertDetail.class, DEFAULT_INSTANCE);
    }

    private AlertDetail() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method numbers are shifted down by one, so case 0 is method 1; method 2 lands on case 1,
        // which has no branch and returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\11\2\2\3\10", new Object[]{"source", "timeSeconds", "url"});
            case 3:
                return new AlertDetail();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AlertDetail.class) {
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
