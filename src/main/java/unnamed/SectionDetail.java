/*
 * Carries a single description string, empty by default, as a protobuf lite message. dynamicMethod
 * serves the schema, new instances, a builder, the shared DEFAULT and a lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** The detail of a SectionItem: its description line. */
public final class SectionDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final SectionDetail DEFAULT = new SectionDetail();
    public String description = "";
    static {
        // Clears the sign bit of memoizedSerializedSize, not memoizedState, and then registers the
        // default by class.
        DEFAULT.memoizedSerializedSize = DEFAULT.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(SectionDetail.class, DEFAULT);
    }

    private SectionDetail() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // The code is shifted down by one: 1 gives the byte 1, 3 the schema and 7 the parser. Code
        // 2 and any unlisted code give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{"description"});
            case 3:
                return new SectionDetail();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT);
            case 5:
                return DEFAULT;
            case 6:
                // Uses double-checked lazy creation. The volatile field is read without the lock,
                // then read again under the class lock, so only one parser is ever stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SectionDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT);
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
