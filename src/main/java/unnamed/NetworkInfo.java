/*
 * Declares a lite protobuf message with an empty field table, so anything parsed into it travels
 * as unknown fields. The runtime calls bT with a request code and gets back the default instance,
 * a new instance, the message info or a lazily created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * The network part of a Metrics2 report. No caller reads or sets a field of it, so it carries none
 * (like the report's other field tables, its schema names no fields).
 */
public final class NetworkInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final NetworkInfo DEFAULT_INSTANCE = new NetworkInfo();

    static {
        // Clears the sign bit of memoizedSerializedSize on the default instance, then registers
        // that instance in the runtime's map by class.
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(NetworkInfo.class, DEFAULT_INSTANCE);
    }

    private NetworkInfo() {
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // The code is shifted down by one before matching. Code 1 returns the byte 1, 3 the empty
        // message info, 4 a new instance, 6 the default and 7 the parser; any other code gets
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new NetworkInfo();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = NetworkInfo.PARSER;
                if (parser == null) {
                    // The second read under the class lock lets only one of several racing first
                    // callers create the parser.
                    synchronized (NetworkInfo.class) {
                        parser = NetworkInfo.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            NetworkInfo.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
