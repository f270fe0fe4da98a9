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

public final class LocationGroup extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LocationGroup DEFAULT_INSTANCE = new LocationGroup();
    public int bitField0_;
    public ChainInfo chainInfo_;
    public CategoryInfo categoryInfo_;

    private byte memoizedIsInitialized = 2;
    public String locationQuery_ = "";
    public int locationQueryType_ = LocationQueryType.CHAIN.getNumber();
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
                return memoizedIsInitialized;
            case 1:
                memoizedIsInitialized = arg != null ? (byte) 1 : (byte) 0;
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "bitField0_",
                        "locationQuery_",
                        "locationQueryType_",
                        LocationQueryType.internalGetVerifier(),
                        "chainInfo_",
                        "categoryInfo_"};
                String info = "\u0001\u0004\u0000\u0001\u0001\u0005\u0004\u0000\u0000\u0001\u0001"
                        + "\b\u0000\u0002\f\u0001\u0004\u0409\u0002\u0005\t\u0003";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new LocationGroup();
            case 4:
                return new GeneratedMessageLite.Builder((int[][][][][]) null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LocationGroup.class) {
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
        defaultInstanceMap.put(LocationGroup.class, DEFAULT_INSTANCE);
    }

    private LocationGroup() {
    }

    public enum LocationQueryType implements Internal.EnumLite {
        CHAIN(1), CATEGORICAL(2);

        private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
        };

        public final int value;

        LocationQueryType(int i) {
            value = i;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        public static LocationQueryType forNumber(int number) {
            switch (number) {
                case 1:
                    return CHAIN;
                case 2:
                    return CATEGORICAL;
                default:
                    return null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return LocationQueryTypeVerifier.INSTANCE;
        }

        static final class LocationQueryTypeVerifier
                implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE
                    = new LocationQueryTypeVerifier();

            private LocationQueryTypeVerifier() {
            }

            @Override
            public final boolean isInRange(int i) {
                return LocationQueryType.forNumber(i) != null;
            }
        }
    }
}
