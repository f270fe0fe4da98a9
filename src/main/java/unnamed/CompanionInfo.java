/*
 * Defines the protobuf-lite companion message carried inside AppPropertiesRequest: a companion
 * type, a version string and a version code, each marked present by a bit in bitField0. A shared
 * default instance is registered when the class loads. dynamicMethod answers the runtime's
 * requests in the same scheme as AppPropertiesRequest, with a parser built once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class CompanionInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CompanionInfo DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    /**
     * Presence bits as the registration code sets them: 1 for type, 2 for companionVersion, 4 for
     * companionVersionCode.
     */
    public int bitField0;
    public int companionVersionCode;
    public String companionVersion = "";
    public int type;

    static {
        CompanionInfo companionInfo;
        DEFAULT_INSTANCE = companionInfo = new CompanionInfo();
        // The cleared top bit marks this default as shared and not writable, so a builder copies
        // it before setting type or version fields.
        companionInfo.memoizedSerializedSize = companionInfo.memoizedSerializedSize & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(CompanionInfo.class, companionInfo);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        Object[] objects;
        // Method minus one picks the answer: 1 returns 1 for initialized, 3 message info, 4 a new
        // instance, 5 a builder, 6 the default, 7 the parser; anything else returns null.
        switch (method - 1) {
            default:
                return null;
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                objects = new Object[]{"", "", SetupCapabilityPredicate.predicateSix, "", ""};
                CompanionInfo companionInfo = DEFAULT_INSTANCE;
                return new RawMessageInfo(companionInfo, "", (Object[])objects);
            case 3:
                return new CompanionInfo();
            case 4:
                return new CompanionInfoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                arg = PARSER;
                if (arg != null) {
                    return arg;
                }
                Class lock = CompanionInfo.class;
                // A second read of the volatile PARSER under the class lock keeps concurrent first
                // calls from building two parsers.
                synchronized (lock) {
                    arg = PARSER;
                    if (arg != null) return arg;
                    arg = PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    return arg;
                }
        }
    }
}
