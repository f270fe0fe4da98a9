/*
 * Holds two independent slots, first and second, each with its own case int, plus a Payload
 * message and an int count. bT answers operation codes with schema data naming all six fields, new
 * instances or builders, DEFAULT_INSTANCE, or a parser built once. PageValue is itself a message
 * class listed by ArticleOverride and ArticleValue.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PageValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Both case ints are 0 in a new instance, while first and second are null.
     */
    public int firstCase = 0;
    public int secondCase = 0;
    public Object first;
    public Object second;
    public Payload payload;
    public int count;

    public static final PageValue DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    static {
        PageValue instance = new PageValue();
        DEFAULT_INSTANCE = instance;
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(PageValue.class, instance);
    }

    private PageValue() {
    }

    // Returns the object for the requested operation code.
    @Override
    public final Object bT(int i, Object object) {
        // A code of 4 reaches case 3 and a new PageValue with both cases 0.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // Each slot's name comes before its case name, followed by payload and count.
                Object[] objArr = {"first", "firstCase", "second", "secondCase", "payload", "count"};
                PageValue defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "\0\4\2\0\1\4\4\0\0\0\1\73\0\2\73\1\3\11\4\4", objArr);
            }
            case 3:
                return new PageValue();
            case 4:
                return new PageValueBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PageValue.class) {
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
