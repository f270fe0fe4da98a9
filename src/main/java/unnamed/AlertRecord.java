/*
 * Holds a protobuf-lite message with two string fields and a nested AlertDetail, which the runtime
 * reads and writes through the schema that dynamicMethod returns. title and summary start as empty
 * strings, while alertDetail stays null until it is set.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** A weather alert: its title, summary and details. */
public final class AlertRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final AlertRecord DEFAULT_INSTANCE = new AlertRecord();
    public String title = "";
    public String summary = "";
    public AlertDetail alertDetail;

    static {
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(AlertRecord.class, DEFAULT_INSTANCE);
    }

    private AlertRecord() {
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                // The same 1 is returned for every instance, whatever its fields hold.
                return (byte) 1;
            case 2:
                // The runtime maps the names in this array onto the fields declared above, so they
                // must match those fields exactly.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\10\2\10\3\11", new Object[]{"title", "summary", "alertDetail"});
            case 3:
                return new AlertRecord();
            case 4:
                return new GeneratedMessageLite.Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is checked outside the class lock and again inside it, so
                // concurrent first calls create at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AlertRecord.class) {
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
