// Stand-in for the protobuf-lite runtime (com.google.protobuf): the well-known wrapper message
// Int32Value (field 1: value).
package com.google.protobuf;

public final class Int32Value extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Int32Value DEFAULT_INSTANCE = new Int32Value();
    private static volatile Parser PARSER;
    public int value_ = 0;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(Int32Value.class, DEFAULT_INSTANCE);
    }

    private Int32Value() {
    }

    public int getValue() {
        return value_;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A Int32Value holding value. */
    public static Int32Value of(int value) {
        return newBuilder().setValue(value).build();
    }

    public static Int32Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Int32Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0004", new Object[] {"value_"});
            case NEW_MUTABLE_INSTANCE:
                return new Int32Value();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Int32Value.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setValue(int value) {
            copyOnWrite();
            ((Int32Value) instance).value_ = value;
            return this;
        }

        @Override
        public Int32Value build() {
            return (Int32Value) super.build();
        }
    }
}
