/*
 * Holds one value object selected by valueCase, with the same field names, message classes and
 * schema string as ArticleOverride. bT answers operation codes with schema data, a new
 * ArticleValue or ArticleValueBuilder, DEFAULT_INSTANCE, or a parser created on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ArticleValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public int valueCase = 0;
    public Object value;

    public static final ArticleValue DEFAULT_INSTANCE;

    /**
     * Volatile so a parser stored inside the lock is seen fully built by threads that read it
     * outside the lock.
     */
    private static volatile Parser PARSER;

    static {
        ArticleValue instance = new ArticleValue();
        DEFAULT_INSTANCE = instance;
        instance.memoizedSerializedSize = instance.memoizedSerializedSize & Integer.MAX_VALUE;
        // Puts the instance in the base class's shared map under ArticleValue.class, so lookups by
        // class find it.
        GeneratedMessageLite.defaultInstanceMap.put(ArticleValue.class, instance);
    }

    private ArticleValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objArr = {"value", "valueCase", PageValue.class, MessageWrapper.class};
                ArticleValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\2\1\0\1\2\2\0\0\0\1\74\0\2\74\0", objArr);
            }
            case 3:
                return new ArticleValue();
            case 4:
                return new ArticleValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ArticleValue.class) {
                        parser = PARSER;
                        // Checks again under the class lock: two threads can both see null above,
                        // and only the first to enter creates and stores the parser.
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
