// Stand-in for the protobuf-lite runtime (com.google.protobuf): parser of one message type, made
// from that type's default instance (the message classes call new AbstractParser(DEFAULT_INSTANCE)).
package com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike protobuf's AbstractParser, which is abstract and generic, this stub is a concrete parser
 * built from one message type's default instance, and every parse method ends in a static
 * GeneratedMessageLite call on that instance.
 */
public class AbstractParser implements Parser {
    private final GeneratedMessageLite defaultInstance;

    public AbstractParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(defaultInstance, input, registry);
    }

    @Override
    public Object parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.checkMessageInitialized((GeneratedMessageLite) parsePartialFrom(input, registry));
    }

    @Override
    public Object parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance, data, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
    }

    @Override
    public Object parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance, data, registry);
    }

    @Override
    public Object parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(data.toByteArray());
    }

    @Override
    public Object parseFrom(InputStream input) throws InvalidProtocolBufferException {
        try {
            return parseFrom(CodedInputStream.newInstance(input), ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        }
    }
}
