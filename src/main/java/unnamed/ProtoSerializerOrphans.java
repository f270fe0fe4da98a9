package unnamed;

import java.io.IOException;

/**
 * ProtoSerializer's kind 1, which nothing uses and whose message and spec types (ProtoMessageB,
 * EsimDataSpec, ProtoDescriptorHolderB) are declared nowhere (split from it). Out of the build.
 */
public final class ProtoSerializerOrphans {
    public static final ProtoSerializerOrphans INSTANCE_1 = new ProtoSerializerOrphans(1);

    private final int kind;

    private ProtoSerializerOrphans(int kind) {
        this.kind = kind;
    }

    public final Object apply(Object input) {
        switch (kind) {
            case 1: {
                ProtoMessageB message = (ProtoMessageB) input;
                EsimDataSpec spec = ProtoDescriptorHolderB.descriptor;
                try {
                    return proto7bytes(message);
                } catch (IOException e) {
                    throw new RuntimeException(MessageFormatter.describeSerializationFailure(message), e);
                }
            }
            default:
                return null;
        }
    }
}
