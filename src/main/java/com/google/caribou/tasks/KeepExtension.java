package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class KeepExtension extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    public static final KeepExtension DEFAULT_INSTANCE = new KeepExtension();
    public int bitField0_;
    public String clientNoteId_ = "";
    public String serverNoteId_ = "";
    public String noteOwnerObfuscatedGaiaId_ = "";
    public int reminderVersion_;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(KeepExtension.class, DEFAULT_INSTANCE);
    }

    private KeepExtension() {
    }

    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "reminderVersion_", KeepExtension$ReminderVersion.internalGetVerifier(), "clientNoteId_", "serverNoteId_", "noteOwnerObfuscatedGaiaId_"};
                String info = "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0000\u0002\b\u0001\u0003\b\u0002\u0004\b\u0003";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new KeepExtension();
            case 4:
                return new GeneratedMessageLite.Builder((byte[][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser temp = this.PARSER;
                if (temp == null) {
                    synchronized (KeepExtension.class) {
                        temp = this.PARSER;
                        if (temp == null) {
                            temp = new AbstractParser(DEFAULT_INSTANCE);
                            this.PARSER = temp;
                        }
                    }
                }
                return temp;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
