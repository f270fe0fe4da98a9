/*
 * Protobuf-lite message holding a title string and a map field, items_, that starts as the shared
 * empty map. Its field table names title_ and items_, together with
 * SettingsMessageDescriptor.DESCRIPTOR, which supplies the map's key and value types. The other
 * selectors return a new instance, a SettingsListMessageBuilder, the default instance, or one
 * cached parser.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SettingsListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * No constructor is declared, so the implicit public constructor builds this default instance
     * as well as the new instances returned by dispatchMethod.
     */
    public static final SettingsListMessage DEFAULT_INSTANCE = new SettingsListMessage();
    public static volatile Parser PARSER;
    public MapFieldLite items_ = MapFieldLite.EMPTY_MAP_FIELD;
    public String title_ = "";

    static {
        DEFAULT_INSTANCE.memoizedHashCode = DEFAULT_INSTANCE.memoizedHashCode & Integer.MAX_VALUE;
        // Registration runs after DEFAULT_INSTANCE is built, because field initializers before
        // this block run first.
        GeneratedMessageLite.defaultInstanceMap.put(SettingsListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Touching SettingsMessageDescriptor.DESCRIPTOR here initializes that class, and
                // through it SettingsMessage, the first time this case runs.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\1\0\0\1\10\2\62", new Object[]{"title_", "items_", SettingsMessageDescriptor.DESCRIPTOR});
            case 3:
                return new SettingsListMessage();
            case 4:
                return new SettingsListMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: most calls return without
                // locking, and the re-check under the lock prevents duplicate parsers.
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    synchronized (SettingsListMessage.class) {
                        messageParser4 = PARSER;
                        if (messageParser4 == null) {
                            messageParser4 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser4;
                        }
                    }
                }
                return messageParser4;
            default:
                return null;
        }
    }
}
