package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.StringValue;

public final class AddWatchFaceFavoritePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final AddWatchFaceFavoritePayload DEFAULT_INSTANCE;
    public StringValue componentName_;
    public Int32Value requestId_;

    private AddWatchFaceFavoritePayload() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(int i, Object arg) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"requestId_", "componentName_"};
                AddWatchFaceFavoritePayload addWatchFaceFavoritePayload = DEFAULT_INSTANCE;
                return new RawMessageInfo(addWatchFaceFavoritePayload, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", fields);
            case 3:
                return new AddWatchFaceFavoritePayload();
            case 4:
                return new AddWatchFaceFavoritePayload$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (AddWatchFaceFavoritePayload.class) {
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

    public boolean hasRequestId() {
        return requestId_ != null;
    }

    public Int32Value getRequestId() {
        return requestId_ == null ? Int32Value.DEFAULT_INSTANCE : requestId_;
    }

    public boolean hasComponentName() {
        return componentName_ != null;
    }

    public StringValue getComponentName() {
        return componentName_ == null ? StringValue.DEFAULT_INSTANCE : componentName_;
    }

    public static AddWatchFaceFavoritePayload parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (AddWatchFaceFavoritePayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    static {
        AddWatchFaceFavoritePayload addWatchFaceFavoritePayload = new AddWatchFaceFavoritePayload();
        DEFAULT_INSTANCE = addWatchFaceFavoritePayload;
        GeneratedMessageLite.defaultInstanceMap.put(AddWatchFaceFavoritePayload.class, addWatchFaceFavoritePayload);
    }
}
