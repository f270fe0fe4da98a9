/*
 * A protobuf-lite request message carrying a version string, a nested SettingIdentifier and three
 * ints. dynamicMethod hands the runtime its schema, fresh instances, a plain library builder, the
 * shared default and one lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Asks for a preview of one setting's content: the request version, the setting, and at most
 * maxCount entries sized width x height.
 */
public final class SettingPreviewRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingPreviewRequest DEFAULT_INSTANCE = new SettingPreviewRequest();
    private static volatile Parser PARSER;
    public int presenceBits;
    public String version = "";
    /**
     * Stays null until it is assigned; nothing here fills in a default SettingIdentifier.
     */
    public SettingIdentifier setting;
    public int maxCount;
    public int width;
    public int height;

    static {
        // Masks off the top bit of memoizedState on the default instance before registering it by
        // class.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SettingPreviewRequest.class, DEFAULT_INSTANCE);
    }

    private SettingPreviewRequest() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                // The name array starts with presenceBits, then follows the declaration order of
                // the five fields above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\6\5\0\0\0\1\10\0\2\11\1\4\4\3\5\4\4\6\4\5", new Object[]{"presenceBits", "version", "setting", "maxCount", "width", "height"});
            case 4:
                return new SettingPreviewRequest();
            case 5:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                Parser parser = PARSER;
                // The parser is built at most once: the recheck under the class lock covers a
                // thread that lost the race, and the volatile field publishes the finished parser.
                if (parser == null) {
                    synchronized (SettingPreviewRequest.class) {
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
