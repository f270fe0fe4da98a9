/*
 * Protobuf-lite message holding a publisher name and icon URL, both empty strings by default. The
 * runtime reaches it through dynamicMethod, which answers integer codes with the field table, new
 * instances, a builder, the shared default instance or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The publisher of a news article: its name and the URL of its icon.
 */
public final class ArticleSource extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ArticleSource DEFAULT_INSTANCE = new ArticleSource();
    private static volatile Parser PARSER;
    public String name = "";
    public String iconUrl = "";

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ArticleSource.class, DEFAULT_INSTANCE);
    }

    private ArticleSource() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Code 1 returns byte 1, code 3 a field table naming name then iconUrl in that order, 4 an
        // empty message, 5 a builder over the default, 6 the default itself and 7 the parser; code
        // 2 and any other return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\10\2\10", new Object[]{"name", "iconUrl"});
            case 4:
                return new ArticleSource();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // PARSER is volatile and rechecked under the class lock, so racing first calls
                // still publish one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ArticleSource.class) {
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
