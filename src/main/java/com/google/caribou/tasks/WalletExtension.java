package com.google.caribou.tasks;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class WalletExtension
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public int bitField0_;
    public int transactionType_;
    public long amount_;
    public String currency_ = "";
    public String note_ = "";
    public String recipientEmail_ = "";
    public String recipientPhone_ = "";
    public String recipientName_ = "";

    public static final WalletExtension DEFAULT_INSTANCE = new WalletExtension();
    private static volatile Parser PARSER;

    // Runtime dispatch; the operation index is one-based, zero is rejected.
    @Override
    protected final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int method,
            Object arg) {
        if (method == 0) {
            throw null;
        }
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects =
                        new Object[]{"bitField0_", "transactionType_",
                                TransactionType.internalGetVerifier(), "amount_", "currency_",
                                "note_", "recipientEmail_", "recipientPhone_", "recipientName_",};
                String info = "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001"
                        + "\f\u0000\u0002\u0003\u0001\u0003\b\u0002\u0004\b\u0003\u0005\b\u0004\u0006"
                        + "\b\u0005\u0007\b\u0006";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new WalletExtension();
            case 4:
                return new GeneratedMessageLite.Builder((short[][][][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (WalletExtension.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
        }
        throw new UnsupportedOperationException();
    }

    static {
        defaultInstanceMap.put(WalletExtension.class, DEFAULT_INSTANCE);
    }

    private WalletExtension() {
    }

    public enum TransactionType implements Internal.EnumLite {
        UNKNOWN_TRANSACTION_TYPE(0), REQUEST(1), SEND(2);

        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        };

        public final int value;

        TransactionType(int i) {
            value = i;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        public static TransactionType forNumber(int number) {
            switch (number) {
                case 0:
                    return UNKNOWN_TRANSACTION_TYPE;
                case 1:
                    return REQUEST;
                case 2:
                    return SEND;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return TransactionTypeVerifier.INSTANCE;
        }

        static final class TransactionTypeVerifier
                implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE
                    = new TransactionTypeVerifier();

            private TransactionTypeVerifier() {
            }

            @Override
            public final boolean isInRange(int i) {
                return TransactionType.forNumber(i) != null;
            }
        }
    }
}
