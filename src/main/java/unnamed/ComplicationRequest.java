/*
 * A protobuf-lite message with an icon-typed component, a repeated extras list, three ints and two
 * longs, with an int bitfield. dynamicMethod serves the schema, new instances, a
 * ComplicationDataBuilder, the shared default and a parser created once on first use.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ComplicationRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ComplicationRequest DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0;
    public ComplicationIcon component;
    public Internal.ProtobufList extras;
    public int flags;
    public long lastUpdated;
    public long timeoutMillis;
    public int priority;

    public ComplicationRequest() {
        this.extras = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // The get case always answers 1, so the message always reports as initialized, and the set
        // case stores nothing.
        byte initialized = 1;
        switch(method - 1) {
            case 0:
                return initialized;
            case 1:
            default:
                return null;
            case 2:
                // The runtime reads these entries by position alongside the info string, with
                // EnumVerifiers objects placed among them, so their order must stay as it is.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifiers.primary, "", EnumVerifiers.secondary, "", ""});
            case 3:
                return new ComplicationRequest();
            case 4:
                // The builder type comes from ComplicationDataBuilder, whose constructor seeds it
                // from this class's DEFAULT_INSTANCE.
                return new ComplicationDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser current = PARSER;
                Parser parser = current;
                if (current == null) {
                    // The lock plus the recheck of the volatile field ensures that concurrent
                    // first callers share a single parser.
                    synchronized(ComplicationRequest.class) {
                        current = PARSER;
                        parser = current;
                        if (current == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
        }
    }

    static {
        ComplicationRequest instance = new ComplicationRequest();
        DEFAULT_INSTANCE = instance;
        // This must follow the assignment above, because it changes and then registers that same
        // shared object.
        instance.memoizedSerializedSize &= 2147483647;
        defaultInstanceMap.put(ComplicationRequest.class, instance);
    }
}
