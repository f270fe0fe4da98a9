// Stand-in for the protobuf-lite runtime (com.google.protobuf): malformed wire data. The message
// parsed so far rides along in unfinishedMessage.
package com.google.protobuf;

import java.io.IOException;

/**
 * An exception for malformed wire data whose factory methods build fixed messages, with the partly
 * parsed message and the input-stream flag kept as plain public fields.
 */
public class InvalidProtocolBufferException extends IOException {
    /**
     * Protobuf keeps this private behind setUnfinishedMessage and getUnfinishedMessage, while this
     * stub exposes it as a public field.
     */
    public MessageLite unfinishedMessage;
    // Set by a reader whose input stream itself failed; callers rewrap such exceptions.
    public boolean thrownFromInputStream;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException(IOException cause) {
        super(cause.getMessage(), cause);
    }

    /**
     * Protobuf's text continues with a sentence on truncated input or a misreported embedded
     * length, which this stub drops.
     */
    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    public static InvalidProtocolBufferException malformedVarint() {
        return new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }

    public static InvalidProtocolBufferException invalidEndTag() {
        return new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
    }

    public static InvalidWireTypeException invalidWireType() {
        return new InvalidWireTypeException("Protocol message tag had invalid wire type.");
    }

    public static InvalidProtocolBufferException parseFailure() {
        return new InvalidProtocolBufferException("Failed to parse the message.");
    }

    public static InvalidProtocolBufferException recursionLimitExceeded() {
        return new InvalidProtocolBufferException("Protocol message had too many levels of nesting.");
    }

    public static InvalidProtocolBufferException uninitializedMessage() {
        return new InvalidProtocolBufferException("Protocol message was missing required fields.");
    }

    public static class InvalidWireTypeException extends InvalidProtocolBufferException {
        public InvalidWireTypeException(String description) {
            super(description);
        }
    }
}
