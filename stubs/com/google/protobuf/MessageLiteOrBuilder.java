// Stand-in for the protobuf-lite runtime (com.google.protobuf): marker for messages and their builders.
package com.google.protobuf;

public interface MessageLiteOrBuilder {
}
