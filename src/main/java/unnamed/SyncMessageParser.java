package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads every payload of the account sync channel as a SyncMessage. */
public final class SyncMessageParser implements MessageParser2 {

    @Override
    public final GeneratedMessageLite parse(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                SyncMessage.DEFAULT_INSTANCE, data, ExtensionRegistryLite.getGeneratedRegistry());
    }
}
