// Stand-in for the protobuf-lite runtime (com.google.protobuf): the well-known wrapper message
// BoolValue (field 1: value).
package com.google.protobuf;

public final class BoolValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BoolValue DEFAULT_INSTANCE = new BoolValue();
    private static volatile Parser PARSER;
    public boolean value_ = false;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(BoolValue.class, DEFAULT_INSTANCE);
    }

    private BoolValue() {
    }

    public boolean getValue() {
        return value_;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A BoolValue holding value. */
    public static BoolValue of(boolean value) {
        return newBuilder().setValue(value).build();
    }

    public static BoolValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (BoolValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0007", new Object[] {"value_"});
            case NEW_MUTABLE_INSTANCE:
                return new BoolValue();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (BoolValue.class) {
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

        public Builder setValue(boolean value) {
            copyOnWrite();
            ((BoolValue) instance).value_ = value;
            return this;
        }

        @Override
        public BoolValue build() {
            return (BoolValue) super.build();
        }
    }
}
