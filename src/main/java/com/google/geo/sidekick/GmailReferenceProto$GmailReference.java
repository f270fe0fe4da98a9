package com.google.geo.sidekick;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class GmailReferenceProto$GmailReference extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final GmailReferenceProto$GmailReference DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    public boolean forwardingDetected_;
    public long juicerMinhashId_;
    public int source_;
    public long threadId_;
    public String emailIdentifier_ = "";
    public String senderEmailAddress_ = "";
    public String emailUrl_ = "";
    public String senderDisplayName_ = "";
    public String primaryLabelText_ = "";
    public String secondaryLabelText_ = "";
    public String language_ = "";

    static {
        GmailReferenceProto$GmailReference gmailReferenceProto$GmailReference = new GmailReferenceProto$GmailReference();
        DEFAULT_INSTANCE = gmailReferenceProto$GmailReference;
        GeneratedMessageLite.defaultInstanceMap.put(GmailReferenceProto$GmailReference.class, gmailReferenceProto$GmailReference);
    }

    private GmailReferenceProto$GmailReference() {
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        Object[] objectArr;
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                objectArr = new Object[]{"bitField0_", "emailIdentifier_", "senderEmailAddress_", "emailUrl_", "senderDisplayName_", "forwardingDetected_", "primaryLabelText_", "secondaryLabelText_", "source_", GmailReferenceProto$GmailReference$MoonshineSource.internalGetVerifier(), "language_", "threadId_", "juicerMinhashId_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0000\u0001\b\u0000\u0002\b\u0001\u0003\b\u0002\u0004\b\u0003\u0005\u0007\u0004\u0006\b\u0005\u0007\b\u0006\b\f\u0007\t\b\b\n\u0005\t\u000b\u0005\n", objectArr);
            case 3:
                return new GmailReferenceProto$GmailReference();
            case 4:
                return new GeneratedMessageLite.Builder((int[][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GmailReferenceProto$GmailReference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            AbstractParser abstractParser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = abstractParser;
                            parser = abstractParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
