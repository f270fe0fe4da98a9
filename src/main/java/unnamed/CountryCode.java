/*
 * Protobuf lite message with a single countryCode string. bT is the one entry point the runtime
 * uses, and it returns schema info, new instances, builders, the shared default or a lazily
 * created parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CountryCode extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CountryCode DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0;
    public String countryCode = "";

    static {
        DEFAULT_INSTANCE = new CountryCode();
        DEFAULT_INSTANCE.memoizedSerializedSize = DEFAULT_INSTANCE.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(CountryCode.class, DEFAULT_INSTANCE);
    }

    /**
     * The constructor is private, so within this class new instances come only from the static
     * block and from bT.
     */
    private CountryCode() {
    }

    @Override
    public final Object bT(int i, Object obj) {
        // For example, bT(4, null) reaches case 3 and returns a fresh, empty CountryCode, while
        // bT(6, null) returns the shared DEFAULT_INSTANCE instead.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\10", new Object[]{"countryCode"});
            case 3:
                return new CountryCode();
            case 4:
                return new CountryCodeBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy avoids a second volatile read, and the null recheck under the
                // class lock ensures only one parser is ever assigned.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CountryCode.class) {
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
