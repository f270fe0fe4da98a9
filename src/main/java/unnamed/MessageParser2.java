package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Interface for parsing data from a stream.
 */
public interface MessageParser2 {
    /**
     * Parses data into a protobuf message.
     */
    GeneratedMessageLite parse(byte[] data) throws InvalidProtocolBufferException;
}
