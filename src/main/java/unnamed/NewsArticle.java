/*
 * Holds one news headline as a lite protobuf message. It has three string fields and two message
 * fields: a Timestamp for the publish time and an ArticleSource. dynamicMethod serves the
 * runtime's requests: the encoded message info that maps wire fields onto these Java fields, fresh
 * instances, a builder, the shared default and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Timestamp;

/**
 * One news headline: its title, image, link, publish time and source.
 */
public final class NewsArticle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NewsArticle DEFAULT_INSTANCE = new NewsArticle();
    private static volatile Parser PARSER;
    /**
     * The string fields start as the empty string and are never null by default.
     */
    public String title = "";
    public String imageUrl = "";
    public String url = "";
    /**
     * The message fields stay null until set.
     */
    public Timestamp publishTime;
    public ArticleSource source;

    static {
        // Clears the sign bit of memoizedState on the default instance, then registers it by
        // class.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(NewsArticle.class, DEFAULT_INSTANCE);
    }

    private NewsArticle() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The runtime reads this encoded table together with the names array to know which
                // Java fields to fill when parsing and writing.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\10\2\10\3\10\4\11\5\11", new Object[]{"title", "imageUrl", "url", "publishTime", "source"});
            case 4:
                return new NewsArticle();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile field builds the parser once, even
                    // under concurrent first calls.
                    synchronized (NewsArticle.class) {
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
