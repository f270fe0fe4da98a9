package com.google.frameworks.client.logging.proto;

import com.google.common.logging.proto2api.Logrecord;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class ClientLogEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private ClientLogEvent() {
        this.allowedParameters_ = ProtobufArrayList.EMPTY_LIST;
    }
    private byte memoizedIsInitialized = 2;
    public Logrecord.LogRecordProto logRecord_;
    public Internal.ProtobufList allowedParameters_;
    public ByteString customData_ = ByteString.EMPTY;
    public int bitField0_;
    public ClientEventMetadata metadata_;
    public ClientEventTrace trace_;

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = (arg != null) ? ((byte) 1) : ((byte) 0);
                return null;
            case 2:
                Object[] objects = new Object[]{"bitField0_", "metadata_", "logRecord_", "trace_", "customData_", "allowedParameters_", Parameter.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0002\t\u0005\u0000\u0001\u0001\u0002\t\u0000\u0003\u0409\u0001\u0007\t\u0002\b\n\u0003\t\u001b", objects);
            case 3:
                return new ClientLogEvent();
            case 4:
                return new GeneratedMessageLite.Builder((float[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientLogEvent.class) {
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

    public static final ClientLogEvent DEFAULT_INSTANCE = new ClientLogEvent();
    private static volatile Parser PARSER;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ClientLogEvent.class, DEFAULT_INSTANCE);
    }
}
