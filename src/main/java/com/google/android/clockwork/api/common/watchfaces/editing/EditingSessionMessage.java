package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * One message on the watch face editing channel: a request (field 1), a response (field 2) or
 * metadata (field 3), held in one oneof.
 */
public final class EditingSessionMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EditingSessionMessage DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Object message_;
    public int messageCase_ = 0;

    static {
        EditingSessionMessage defaultInstance = new EditingSessionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(EditingSessionMessage.class, defaultInstance);
    }

    // Protobuf-lite dispatch: message info, new instance, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1) {
        Parser parser;
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"message_", "messageCase_", Request.class, Response.class, Metadata.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000", objects);
            case 3:
                return new EditingSessionMessage();
            case 4:
                return new EditingSessionMessage$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser currentParser = PARSER;
                if (currentParser == null) {
                    synchronized (EditingSessionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    currentParser = parser;
                }
                return currentParser;
            default:
                return null;
        }
    }

    public static EditingSessionMessage$Builder newBuilder() {
        return new EditingSessionMessage$Builder();
    }
}
