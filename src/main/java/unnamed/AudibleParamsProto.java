// Stand-in for the tiles library's audible-parameters proto message (the name the decompiled code
// gives it): the content label a tile element is read out with.
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AudibleParamsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AudibleParamsProto DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public String contentLabel = "";

    static {
        AudibleParamsProto defaultInstance = new AudibleParamsProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(AudibleParamsProto.class, defaultInstance);
    }

    private AudibleParamsProto() {
    }

    // Dispatches the protobuf-lite runtime operations; method is the 1-based operation index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208",
                        new Object[]{"contentLabel"});
            case 3:
                return new AudibleParamsProto();
            case 4:
                return new AudibleParamsProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AudibleParamsProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
