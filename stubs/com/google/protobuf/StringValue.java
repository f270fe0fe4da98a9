// Stand-in for the protobuf-lite runtime (com.google.protobuf): the well-known wrapper message
// StringValue (field 1: value).
package com.google.protobuf;

public final class StringValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StringValue DEFAULT_INSTANCE = new StringValue();
    private static volatile Parser PARSER;
    public String value_ = "";

    static {
        GeneratedMessageLite.defaultInstanceMap.put(StringValue.class, DEFAULT_INSTANCE);
    }

    private StringValue() {
    }

    public String getValue() {
        return value_;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** A StringValue holding value. */
    public static StringValue of(String value) {
        return newBuilder().setValue(value).build();
    }

    public static StringValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StringValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[] {"value_"});
            case NEW_MUTABLE_INSTANCE:
                return new StringValue();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (StringValue.class) {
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

        public Builder setValue(String value) {
            copyOnWrite();
            ((StringValue) instance).value_ = value;
            return this;
        }

        @Override
        public StringValue build() {
            return (StringValue) super.build();
        }
    }
}
