/*
 * Protobuf-lite message with a text string and an integer condition type. dynamicMethod hands the
 * runtime its two-field table, new instances, a FooterBuilder, the default instance registered at
 * class load, and a parser created once on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The text and weather condition shown under one forecast entry (Coordinates.position).
 */
public final class Footer extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final Footer DEFAULT_INSTANCE = new Footer();
    public String text = "";
    public int conditionType;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Footer.class, DEFAULT_INSTANCE);
    }

    private Footer() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The names array lists the fields in table order, text first and then
                // conditionType.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\10\2\4", new Object[]{"text", "conditionType"});
            case 3:
                return new Footer();
            case 4:
                return new FooterBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the second null check inside the
                // lock keeps two threads from each building a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Footer.class) {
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
