// Stand-in for the protobuf-lite runtime (com.google.protobuf): hands out each message class's schema.
package com.google.protobuf;

public final class Protobuf {
    public static final Protobuf INSTANCE = new Protobuf();

    private final ClassValue<MessageSchema> schemas = new ClassValue<MessageSchema>() {
        @Override
        protected MessageSchema computeValue(Class<?> type) {
            GeneratedMessageLite instance = GeneratedMessageLite.defaultInstanceOf(type);
            RawMessageInfo info = (RawMessageInfo) instance.invoke(GeneratedMessageLite.BUILD_MESSAGE_INFO, null);
            return new MessageSchema(type, info);
        }
    };

    private Protobuf() {
    }

    public MessageSchema schemaFor(Class<?> messageType) {
        return schemas.get(messageType);
    }

    public MessageSchema schemaFor(Object message) {
        return schemaFor(message.getClass());
    }
}
