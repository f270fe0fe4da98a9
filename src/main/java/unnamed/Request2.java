/*
 * Holds one map field as a lite protocol-buffer message. The static block creates and registers
 * the shared default instance, and the private constructor keeps other classes from creating
 * instances directly. bT answers the library's integer codes: it always reports itself
 * initialized, builds a RawMessageInfo pairing an info string with
 * EnumVerifiers.requestFieldsVerifier, and returns new instances, a RequestBuilder2, the default
 * instance or a parser created once; unmatched codes return null.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Request2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Request2 DEFAULT_INSTANCE;
    public MapFieldLite fields;
    private static volatile Parser PARSER;

    static {
        Request2 request2 = new Request2();
        DEFAULT_INSTANCE = request2;
        // Mark the default instance immutable and register it.
        request2.memoizedState = request2.memoizedState & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(Request2.class, request2);
    }

    private Request2() {
        // Starts with the library's shared empty map field rather than null.
        this.fields = MapFieldLite.EMPTY_MAP_FIELD;
    }

    @Override
    public final Object bT(int index, Object arg) {
        switch(index-1) {
            case 0: {
                // No memoized flag; every instance reports 1.
                return (byte)1;
            }
            case 2: {
                Object[] objects = new Object[]{"", EnumVerifiers.requestFieldsVerifier};
                return new RawMessageInfo(Request2.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Request2();
            }
            case 4: {
                return new RequestBuilder2();
            }
            case 5: {
                return Request2.DEFAULT_INSTANCE;
            }
            case 6: {
                // Volatile read, then a locked re-check, so concurrent first calls share one
                // parser.
                Parser parser = Request2.PARSER;
                if(parser == null) {
                    synchronized(Request2.class) {
                        parser = Request2.PARSER;
                        if(parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Request2.DEFAULT_INSTANCE);
                            Request2.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                return null;
            }
        }
    }
}
