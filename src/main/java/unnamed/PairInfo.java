/*
 * Protobuf-lite message with a single enum-coded int, code_, plus its presence bits; ItemInfo
 * holds one as contentUri. dynamicMethod serves the schema, instances, builder, default and parser
 * by request code.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PairInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PairInfo DEFAULT_INSTANCE = new PairInfo();
    public static volatile Parser PARSER;
    public int bitField0;
    public int code_;

    @Override
    public final Object dynamicMethod(int method, Object o) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // ACTION_VALIDATOR, kind 5 in ValueValidator, sits right after code_ and has
                // AnimatorResources.isNonZeroKind check that field's numbers during parsing.
                Object[] objects = {"bitField0", "code_", ValueValidator.ACTION_VALIDATOR};
                return new RawMessageInfo(PairInfo.DEFAULT_INSTANCE, "\1\1\0\1\1\1\1\0\0\0\1\u100c\0", objects);
            case 3:
                return new PairInfo();
            case 4:
                return new PairInfoBuilder();
            case 5:
                return PairInfo.DEFAULT_INSTANCE;
            case 6:
                // The unlocked test skips the lock once a parser exists; PARSER is volatile so
                // that this test sees a fully built parser.
                if (PairInfo.PARSER != null) break;
                synchronized (PairInfo.class) {
                    if (PairInfo.PARSER == null) {
                        PairInfo.PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(PairInfo.DEFAULT_INSTANCE);
                    }
                    break;
                }
            default:
                return null;
        }
        return PairInfo.PARSER;
    }

    static {
        // Clears the top bit of memoizedState on the shared default; builders such as
        // TopicRequestBuilder test that bit to decide whether to call copyOnWrite.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(PairInfo.class, PairInfo.DEFAULT_INSTANCE);
    }
}
