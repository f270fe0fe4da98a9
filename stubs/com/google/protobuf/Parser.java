// Stand-in for the protobuf-lite runtime (com.google.protobuf): parses one message type.
package com.google.protobuf;

import java.io.InputStream;

/**
 * Declares six untyped parse methods, where the library's generic Parser<MessageType> has many
 * more.
 */
public interface Parser {
    Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    Object parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    Object parseFrom(byte[] data) throws InvalidProtocolBufferException;

    Object parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;

    Object parseFrom(ByteString data) throws InvalidProtocolBufferException;

    Object parseFrom(InputStream input) throws InvalidProtocolBufferException;
}
