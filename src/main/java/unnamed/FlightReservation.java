/*
 * Protobuf-lite message for a flight reservation with three strings and two sub-messages, a
 * FlightStatus and a Settings3. dynamicMethod produces the field table and parser on request. The
 * default instance is built once at class load and registered, so the runtime can find it by
 * class.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlightReservation extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final FlightReservation DEFAULT_INSTANCE = new FlightReservation();
    public String subtitle;
    public FlightStatus geometry;
    public String summary;
    public Settings3 settings;
    public String title;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(FlightReservation.class, DEFAULT_INSTANCE);
    }

    /**
     * The three strings start empty rather than null; the sub-message fields stay null until they
     * are set or parsed.
     */
    public FlightReservation() {
        ByteString bytes = ByteString.EMPTY;
        this.summary = "";
        this.subtitle = "";
        this.title = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        // Method codes are shifted down by one, and code 1 returns 1, which reports the message as
        // initialized.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\10\2\11\3\10\4\11\5\10", new Object[]{
                        "subtitle", "geometry", "summary", "settings", "title"});
            case 3:
                return new FlightReservation();
            case 4:
                return new FlightReservationBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field means the parser is created at most
                // once, even when several threads ask at the same time.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FlightReservation.class) {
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
