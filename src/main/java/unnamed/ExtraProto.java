package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** One intent extra: its key (1) and a string (2) or int (4) value; bitField0_ marks which are set. */
public final class ExtraProto extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final ExtraProto DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public int bitField0_;
    public String key_ = "";
    public String stringValue_ = "";
    public int intValue_;

    static {
        DEFAULT_INSTANCE = new ExtraProto();
        DEFAULT_INSTANCE.memoizedState &= 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(ExtraProto.class, ExtraProto.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] newMessageInfoArgs = {"bitField0_", "key_", "stringValue_", "intValue_"};
                return new RawMessageInfo(ExtraProto.DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1004\u0002", newMessageInfoArgs);
            }
            case 3: {
                return new ExtraProto();
            }
            case 4: {
                return new ExtraProtoBuilder();
            }
            case 5: {
                return ExtraProto.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = ExtraProto.PARSER;
                if (parser == null) {
                    synchronized (ExtraProto.class) {
                        parser = ExtraProto.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(ExtraProto.DEFAULT_INSTANCE);
                            ExtraProto.PARSER = parser;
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
