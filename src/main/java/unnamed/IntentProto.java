package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** An intent as a message: action (1), data URI (2), package (4) and its String and Integer extras. */
public final class IntentProto extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final IntentProto DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public String action_ = "";
    public String data_ = "";
    public String packageName_ = "";
    public Internal.ProtobufList extras_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new IntentProto();
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(IntentProto.class, IntentProto.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] newMessageInfoArgs = {"bitField0_", "action_", "data_", "packageName_", "extras_", ExtraProto.class};
                return new RawMessageInfo(IntentProto.DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u001b", newMessageInfoArgs);
            }
            case 3: {
                return new IntentProto();
            }
            case 4: {
                return new IntentProtoBuilder();
            }
            case 5: {
                return IntentProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = IntentProto.PARSER;
                if (parser == null) {
                    synchronized (IntentProto.class) {
                        parser = IntentProto.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(IntentProto.DEFAULT_INSTANCE);
                            IntentProto.PARSER = parser;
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
