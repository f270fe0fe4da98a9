/*
 * Protobuf lite message that wraps one ConfigMessage, config, and handles all runtime operations
 * in dispatch. Its class-load-registered DEFAULT_INSTANCE seeds the schema, a
 * SettingsMessageBuilder on each builder request, and a parser made once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SettingsMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private static volatile Parser PARSER;
    public ConfigMessage config;

    static {
        // Clears bit 31 of the default's memoized state, then makes it the registered default for
        // SettingsMessage2.
        DEFAULT_INSTANCE.memoizedState &= Integer.MAX_VALUE;
        defaultInstanceMap.put(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int op, Object arg) {
        // The case index is op minus one: op 5 gives a new SettingsMessageBuilder, op 6 the shared
        // default, and op 2 null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"config"};
                SettingsMessage2 settingsMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(settingsMessage, "\0\1\0\0\1\1\1\0\0\0\1\11", objArr);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Re-reading PARSER inside the class lock keeps two threads racing on first use
                // from storing different parsers.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {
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

    private SettingsMessage2() {
    }
}
