// Stand-in for the protobuf-lite runtime (com.google.protobuf): the well-known wrapper message
// DoubleValue (field 1: value).
package com.google.protobuf;

public final class DoubleValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DoubleValue DEFAULT_INSTANCE = new DoubleValue();
    private static volatile Parser PARSER;
    public double value_ = 0d;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(DoubleValue.class, DEFAULT_INSTANCE);
    }

    private DoubleValue() {
    }

    public double getValue() {
        return value_;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static DoubleValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DoubleValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0000", new Object[] {"value_"});
            case NEW_MUTABLE_INSTANCE:
                return new DoubleValue();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (DoubleValue.class) {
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

        public Builder setValue(double value) {
            copyOnWrite();
            ((DoubleValue) instance).value_ = value;
            return this;
        }

        @Override
        public DoubleValue build() {
            return (DoubleValue) super.build();
        }
    }
}
