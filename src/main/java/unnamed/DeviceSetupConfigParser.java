package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads the payloads of a channel as one message type; kind 0 is the device setup channel. */
public final class DeviceSetupConfigParser implements MessageParser2 {
    private final int kind;

    public DeviceSetupConfigParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final GeneratedMessageLite parse(byte[] data) throws InvalidProtocolBufferException {
        switch (this.kind) {
            default:
                // Every setup payload is a DeviceSetupConfig envelope (what SetupController reads).
                return GeneratedMessageLite.parseFrom(
                        DeviceSetupConfig.defaultInstance, data, ExtensionRegistryLite.getGeneratedRegistry());
        }
    }
}
