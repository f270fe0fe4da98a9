/*
 * Request is a protobuf-lite message with five fields, including an Object-typed payload and two
 * ints, described to the library by the RawMessageInfo in dynamicMethod. The object array there
 * also names Caption and Wrapper2 as classes the library uses. A default instance is created and
 * registered by class at load; dynamicMethod returns it, new instances, RequestBuilder objects and
 * one shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Request extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final Request DEFAULT_INSTANCE = new Request();
    public Object payload;
    public Code header;
    /**
     * Explicitly set to 0, the same value an int field gets by default.
     */
    public int flags = 0;
    public Token body;
    public int count;

    static {
        // DEFAULT_INSTANCE is assigned before this block runs, because static initializers execute
        // in textual order.
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & 0x7FFFFFFF;
        GeneratedMessageLite.defaultInstanceMap.put(Request.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object obj) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array is consumed in sequence with the schema string, so its order,
                // not the field declaration order, is what must stay in step with it.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\5\1\0\1\7\5\0\0\0\1\11\2\11\5\74\0\6\74\0\7\4", new Object[]{
                        "payload", "flags", "header", "body", Caption.class, Wrapper2.class, "count"});
            case 3:
                return new Request();
            case 4:
                return new RequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Only the first thread to find PARSER null creates it under the lock; later calls
                // take the fast volatile read.
                if (parser == null) {
                    synchronized (Request.class) {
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
