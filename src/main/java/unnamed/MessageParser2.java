package unnamed;

/**
 * Interface for parsing data from a stream.
 */
public interface MessageParser2 {
    /**
     * Parses data into a protobuf message.
     */
    ProtoMessage parse(byte[] data) throws ProtoParseException;
}
