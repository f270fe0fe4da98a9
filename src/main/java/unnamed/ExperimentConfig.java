/*
 * Protobuf lite message with a payload held as a plain Object and an int version that starts at 0.
 * bT answers the runtime's numbered requests with a schema, new instances, a builder, the shared
 * default instance or a parser built on first request. The schema's objects array names DeviceInfo
 * twice and EmptyMessage3 once, tying this message to those types.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ExperimentConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final ExperimentConfig DEFAULT_INSTANCE = new ExperimentConfig();
    /**
     * Typed as Object, so readers must check what it holds before casting.
     */
    public Object payload;
    public int version = 0;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(ExperimentConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Code 1 maps to case 0 after the subtraction; code 2 and codes above 7 return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", DeviceInfo.class, DeviceInfo.class, EmptyMessage3.class};
                ExperimentConfig experimentConfig = DEFAULT_INSTANCE;
                return new RawMessageInfo(experimentConfig, "", os);
            case 3:
                return new ExperimentConfig();
            case 4:
                return new ExperimentConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = ExperimentConfig.PARSER;
                if (parser == null) {
                    synchronized (ExperimentConfig.class) {
                        parser = ExperimentConfig.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            ExperimentConfig.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    /**
     * Private, so only DEFAULT_INSTANCE and case 3 create instances.
     */
    private ExperimentConfig() {}
}
