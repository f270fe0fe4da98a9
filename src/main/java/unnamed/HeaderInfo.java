/*
 * Protobuf-lite header message with a name (default empty), a NamedValue, a kind (default 1), a
 * count and a further nested message. bT picks by method code among the initialized flag, schema
 * info with one enum verifier, new instances, builders, the default instance and a lazily made
 * parser. The static block constructs and registers the default instance used by the builder and
 * parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class HeaderInfo
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public static volatile Parser parser;

    private GeneratedMessageLite extraHeader;

    public String name;

    public NamedValue info;

    public int kind;

    public int count;

    public byte initializedState = 2;

    public static final HeaderInfo defaultInstance;

    /**
     * Nonzero defaults: name is empty rather than null, and kind starts at 1.
     */
    public HeaderInfo() {
        this.name = "";
        this.kind = 1;
    }

    @Override
    public final Object bT(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    // Six entries, with the enum verifier at index 3.
                    Object[] objects = {"", "", "", EnumVerifiers.headerKindVerifier, "", ""};
                    HeaderInfo instance = HeaderInfo.defaultInstance;
                    return new RawMessageInfo(instance,
                            "",
                            objects);
                }
            case 3:
                return new HeaderInfo();
            case 4:
                return new HeaderInfoBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // Double-checked creation keeps one parser per class even under concurrent
                    // first access.
                    Parser parser = HeaderInfo.parser;
                    if (parser == null) {
                        synchronized (HeaderInfo.class) {
                            parser = HeaderInfo.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(HeaderInfo.defaultInstance);
                                HeaderInfo.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                // Records whether a non-null argument was passed: 1 if so, 0 otherwise.
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        defaultInstance = new HeaderInfo();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(HeaderInfo.class, defaultInstance);
    }

}
