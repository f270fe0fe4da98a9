package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Turns a stored flag value into its typed form; failures surface as InvalidProtocolBufferException or unchecked exceptions.
 */
public interface Parser {
    Object parse(Object obj) throws InvalidProtocolBufferException;
}
