// Stand-in for the protobuf-lite runtime (com.google.protobuf): the well-known wrapper message
// Int64Value (field 1: value).
package com.google.protobuf;

public final class Int64Value extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Int64Value DEFAULT_INSTANCE = new Int64Value();
    private static volatile Parser PARSER;
    public long value_ = 0L;

    static {
        GeneratedMessageLite.defaultInstanceMap.put(Int64Value.class, DEFAULT_INSTANCE);
    }

    private Int64Value() {
    }

    public long getValue() {
        return value_;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Int64Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Int64Value) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0002", new Object[] {"value_"});
            case NEW_MUTABLE_INSTANCE:
                return new Int64Value();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Int64Value.class) {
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

        public Builder setValue(long value) {
            copyOnWrite();
            ((Int64Value) instance).value_ = value;
            return this;
        }

        @Override
        public Int64Value build() {
            return (Int64Value) super.build();
        }
    }
}
