/*
 * Wraps one SectionDetail as a protobuf lite message. dynamicMethod gives the library the schema,
 * new instances, a builder, the shared DEFAULT and a single lazily made parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One attachment of a Section (a weather forecast entry): its detail. */
public final class SectionItem extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final SectionItem DEFAULT = new SectionItem();
    /**
     * Stays null until it is set, since no default detail is supplied here.
     */
    public SectionDetail detail;
    static {
        // Clears the sign bit of memoizedSerializedSize and registers DEFAULT by class, so the
        // library can reach the default instance from the type.
        DEFAULT.memoizedSerializedSize = DEFAULT.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(SectionItem.class, DEFAULT);
    }

    private SectionItem() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // The code is shifted down by one: 1 returns the byte 1, 3 the schema naming the single
        // detail field, and 7 the parser. Code 2 and unlisted codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT, "\0\1\0\0\1\1\1\0\0\0\1\11", new Object[]{"detail"});
            case 3:
                return new SectionItem();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT);
            case 5:
                return DEFAULT;
            case 6:
                // Creates the parser at most once. The check under the class lock stops racing
                // threads from each storing their own parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SectionItem.class) {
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
