// Stand-in for the protobuf-lite runtime (com.google.protobuf): the message interface its callers use.
package com.google.protobuf;

public interface MessageLite extends MessageLiteOrBuilder {
    void writeTo(CodedOutputStream output) throws CodedOutputStream.OutOfSpaceException, InvalidProtocolBufferException.InvalidWireTypeException;

    int getSerializedSize();

    byte[] toByteArray();

    Parser getParserForType();
}
