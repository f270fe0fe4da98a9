/*
 * Holds one value object whose kind is tracked in valueCase, naming PageValue and MessageWrapper
 * as its message classes. bT maps an operation code to schema data, a new instance or builder, the
 * shared default instance, or a parser built once from that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ArticleOverride extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * 0 in a fresh instance, DEFAULT_INSTANCE included, while value is still null.
     */
    public int valueCase = 0;
    public Object value;

    public static final ArticleOverride DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    static {
        ArticleOverride instance = new ArticleOverride();
        DEFAULT_INSTANCE = instance;
        // Clears only the top bit: -1 would become 2147483647, and a fresh 0 stays 0.
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ArticleOverride.class, instance);
    }

    private ArticleOverride() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // Matches on the code minus one: 7 reaches case 6 and the parser, and 1 reaches case 0 and
        // the byte 1; 2, 8 and any other code give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"value", "valueCase", PageValue.class, MessageWrapper.class};
                ArticleOverride defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\2\1\0\1\2\2\0\0\0\1\74\0\2\74\0", objArr);
            }
            case 3:
                return new ArticleOverride();
            case 4:
                return new ArticleOverrideBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ArticleOverride.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = created;
                            parser = created;
                        }
                    }
                }
                return parser;
            }
            case 1:
            case 7:
                return null;
        }
        return null;
    }
}
