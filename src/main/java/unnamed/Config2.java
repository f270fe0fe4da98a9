/*
 * Defines a protobuf-lite message with two ints, one long and three strings, built around one
 * shared default instance created when the class loads. dynamicMethod turns each numbered request
 * into a reply: the constant initialized marker, the schema, a fresh message, a ConfigBuilder, the
 * default itself, or a parser created once and cached in PARSER.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Config2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Config2 DEFAULT_INSTANCE = new Config2();
    public int c;
    public int f;
    public long g;
    public String d = "";
    public String e = "";
    public String h = "";

    static {
        // Masking keeps only the low 31 bits of the default's state, and registering the instance
        // lets the library look up the default by Config2.class.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 2147483647;
        GeneratedMessageLite.defaultInstanceMap.put(Config2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The switch works on method minus one, so method 1 reaches case 0 and method 7 reaches
        // case 6, while method 2, values below 1 and values above 7 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The seven-entry schema array includes flagValidator0, so values for that enum
                // slot are checked by IntValidator kind 0.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", IntValidator.flagValidator0, "", ""});
            case 3:
                return new Config2();
            case 4:
                return new ConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser messageParser4 = PARSER;
                if (messageParser4 == null) {
                    // PARSER is read again under the class lock, so two threads racing past the
                    // first null check still create only one parser.
                    synchronized (Config2.class) {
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
