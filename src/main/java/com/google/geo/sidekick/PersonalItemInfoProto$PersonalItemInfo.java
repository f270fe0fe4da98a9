package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

public final class PersonalItemInfoProto$PersonalItemInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PersonalItemInfoProto$PersonalItemInfo DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public int statusCode_;
    public String title_ = "";
    public String timeLabel_ = "";
    public String statusMessage_ = "";
    public Internal.ProtobufList subtitleInfo_ = ProtobufArrayList.EMPTY_LIST;

    static {
        PersonalItemInfoProto$PersonalItemInfo defaultInstance = new PersonalItemInfoProto$PersonalItemInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.defaultInstanceMap.put(PersonalItemInfoProto$PersonalItemInfo.class, defaultInstance);
    }

    private PersonalItemInfoProto$PersonalItemInfo() {
    }

    // Dispatches the protobuf-lite runtime operations; method is the 1-based operation index.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method, Object arg1) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0000\u0001\b\u0000\u0002\b\u0001\u0003\b\u0002\u0004\f\u0003\u0005\u001a", new Object[]{"bitField0_", "title_", "timeLabel_", "statusMessage_", "statusCode_", PersonalItemInfoProto$PersonalItemInfo$StatusCode.internalGetVerifier(), "subtitleInfo_"});
            case 3:
                return new PersonalItemInfoProto$PersonalItemInfo();
            case 4:
                return new GeneratedMessageLite.Builder((short[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (PersonalItemInfoProto$PersonalItemInfo.class) {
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
