/*
 * Protobuf-lite message holding a flight's status: two timestamps, three int fields and four
 * strings. dynamicMethod supplies its field table, new instances, a GeometryBuilder as its
 * builder, the default instance and a parser made on first request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class FlightStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // These names must stay in the same order as the field table that follows, because
                // the table refers to them by position.
                Object[] objectArray = {"extras", "flags", "label", "kind", "sequence", "subtitle", "summary", "items", "title"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\11\0\0\1\11\11\0\0\0\1\11\2\4\3\10\4\4\5\4\6\10\7\10\10\11\11\10", objectArray);
            case 3:
                return new FlightStatus();
            case 4:
                return new GeometryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FlightStatus.class) {
                        parser = PARSER;
                        if(parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    static {
        // The default instance is made here at class load, with its strings empty and its
        // timestamps null. Clearing the top bit of memoizedState marks it immutable before it is
        // registered for lookup by class.
        final FlightStatus instance = new FlightStatus();
        DEFAULT_INSTANCE = instance;
        instance.memoizedState = instance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(FlightStatus.class, instance);
    }
    
    public static volatile Parser PARSER;
	
    public com.google.protobuf.Timestamp extras;
    public int flags;
    public String label = "";
    public int kind;
    public int sequence;
    public String subtitle = "";
    public String summary = "";
    public static final FlightStatus DEFAULT_INSTANCE;
    public com.google.protobuf.Timestamp items;
    public String title = "";
}
