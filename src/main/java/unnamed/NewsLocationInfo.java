/*
 * Holds the place-and-time part of a news request as a lite protobuf message with a string, an int
 * and a long field. dynamicMethod gives the runtime the encoded message info naming these fields,
 * plus new instances, a builder, the shared default and a parser created on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The news request's place and time: the locale, the zone's offset from UTC in seconds (daylight saving included) and the clock time in milliseconds.
 */
public final class NewsLocationInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NewsLocationInfo DEFAULT_INSTANCE = new NewsLocationInfo();
    private static volatile Parser PARSER;
    /**
     * The locale starts as the empty string; the two numbers start at 0 until set.
     */
    public String locale = "";
    /**
     * An int, so it holds offsets in seconds of either sign.
     */
    public int timeZoneOffsetSeconds;
    public long timestampMillis;

    static {
        // Clears the sign bit of memoizedState on the shared default before registering it by
        // class.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(NewsLocationInfo.class, DEFAULT_INSTANCE);
    }

    private NewsLocationInfo() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The runtime decodes this table together with the three names to map wire fields
                // onto these Java fields.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\10\2\4\3\2", new Object[]{"locale", "timeZoneOffsetSeconds", "timestampMillis"});
            case 4:
                return new NewsLocationInfo();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                if (parser == null) {
                    // A second read under the class lock keeps racing first callers from creating
                    // two parsers.
                    synchronized (NewsLocationInfo.class) {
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
