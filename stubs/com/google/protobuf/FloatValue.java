// Stand-in for the protobuf-lite runtime (com.google.protobuf): the well-known wrapper message
// FloatValue (field 1: value).
package com.google.protobuf;

public final class FloatValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FloatValue DEFAULT_INSTANCE = new FloatValue();
    private static volatile Parser PARSER;
    public float value_ = 0f;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(FloatValue.class, DEFAULT_INSTANCE);
    }

    private FloatValue() {
    }

    public float getValue() {
        return value_;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static FloatValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (FloatValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0001", new Object[] {"value_"});
            case NEW_MUTABLE_INSTANCE:
                return new FloatValue();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (FloatValue.class) {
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

        public Builder setValue(float value) {
            copyOnWrite();
            ((FloatValue) instance).value_ = value;
            return this;
        }

        @Override
        public FloatValue build() {
            return (FloatValue) super.build();
        }
    }
}
