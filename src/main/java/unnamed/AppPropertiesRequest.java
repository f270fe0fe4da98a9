/*
 * Defines a protobuf-lite message with an auth state, an optional nested CompanionInfo and a
 * source, each marked present by a bit in bitField0. A shared default instance is registered when
 * the class loads. dynamicMethod serves the protobuf runtime with message info, new instances,
 * builders, that default and a lazily built parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class AppPropertiesRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppPropertiesRequest DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * Presence bits as the registration code sets them: 1 for companion, 2 for authState, 4 for
     * source.
     */
    public int bitField0;
    public int authState;
    public CompanionInfo companion;
    public int source;

    static {
        AppPropertiesRequest appPropertiesRequest;
        DEFAULT_INSTANCE = appPropertiesRequest = new AppPropertiesRequest();
        // Clearing the top bit marks the shared default as not writable, so builders call
        // copyOnWrite before their first field write instead of changing it.
        appPropertiesRequest.memoizedSerializedSize = appPropertiesRequest.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(AppPropertiesRequest.class, appPropertiesRequest);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        Object[] objects;
        // The switch runs on method minus one: 1 returns the initialized flag 1, 3 the message
        // info, 4 a new instance, 5 a builder, 6 the default and 7 the parser; 2 and other values
        // give null.
        switch (method - 1) {
            default:
                return null;
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                objects = new Object[]{"", "", "", SetupCapabilityPredicate.predicateFive, "", SetupCapabilityPredicate.predicateFour};
                AppPropertiesRequest appPropertiesRequest = DEFAULT_INSTANCE;
                return new RawMessageInfo(appPropertiesRequest, "", (Object[])objects);
            case 3:
                return new AppPropertiesRequest();
            case 4:
                return new AppPropertiesRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                arg = PARSER;
                if (arg != null) {
                    return arg;
                }
                // PARSER is volatile and rechecked under the class lock, so racing threads build
                // at most one parser.
                Class lock = AppPropertiesRequest.class;
                synchronized (lock) {
                    arg = PARSER;
                    if (arg != null) return arg;
                    arg = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    return arg;
                }
        }
    }
}
