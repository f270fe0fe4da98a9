// Stand-in for the protobuf-lite runtime (com.google.protobuf): a parsed or built message that
// lacks required fields. Parsers turn it into an InvalidProtocolBufferException.
package com.google.protobuf;

public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public InvalidProtocolBufferException asInvalidProtocolBufferException() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
