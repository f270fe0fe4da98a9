/*
 * Protobuf lite message with an Object payload and an int level. Its schema info lists the
 * MarkerMessage, PlaceholderMessage, EmptyMessage and SettingsMessage2 classes alongside those
 * names. DrawableGroup reads level to pick which reset pass stops a host's animation, and all
 * operations go through dispatch, backed by the DEFAULT_INSTANCE registered at class load.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class TextStyleMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TextStyleMessage DEFAULT_INSTANCE = new TextStyleMessage();
    public static volatile Parser PARSER;
    /**
     * DrawableGroup maps values 0 to 4 onto reset levels 1 to 5; any other value matches no pass.
     */
    public int level = 0;
    public Object payload;

    static {
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        defaultInstanceMap.put(TextStyleMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"payload", "level", MarkerMessage.class, PlaceholderMessage.class, EmptyMessage.class, SettingsMessage2.class};
                TextStyleMessage textStyleMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(textStyleMessage, "\0\4\1\0\1\4\4\0\0\0\1\74\0\2\74\0\3\74\0\4\74\0", objArr);
            case 3:
                return new TextStyleMessage();
            case 4:
                return new TextStyleMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is public here, but this code assigns it only under the class lock after
                // a second null check.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (TextStyleMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
