/*
 * Pairs a default protobuf message with the extension registry used to parse it. Equality, hash
 * and text all use both fields.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

public final class ProtoSerializer2
{

    public MessageLite defaultValue;

    public ExtensionRegistryLite extensionRegistry;

    /**
     * Leaves both fields null. Until they are set, hashCode and toString throw
     * NullPointerException, and so does equals with any other ProtoSerializer2.
     */
    public ProtoSerializer2() {
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, so the hash is ((h(defaultValue) ^ 1000003) * 1000003) ^
        // h(extensionRegistry), with int overflow wrapping around.
        return ((this.defaultValue.hashCode() ^ 0xF4243) * 1000003 ^ this.extensionRegistry.hashCode());
    }


    public ProtoSerializer2(final MessageLite defaultValue, final ExtensionRegistryLite extensionRegistryLite) {
        // Both arguments are required, and a null one throws NullPointerException naming it.
        if (defaultValue == null) {
            throw new NullPointerException("Null defaultValue");
        }
        this.defaultValue = defaultValue;
        if (extensionRegistryLite == null) {
            throw new NullPointerException("Null extensionRegistryLite");
        }
        this.extensionRegistry = extensionRegistryLite;
    }


    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProtoSerializer2) {
            final ProtoSerializer2 protoSerializer2 = (ProtoSerializer2)o;
            if (this.defaultValue.equals(protoSerializer2.defaultValue)) {
                if (this.extensionRegistry.equals(protoSerializer2.extensionRegistry)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "ProtoSerializer{defaultValue=" + this.defaultValue.toString() + ", extensionRegistryLite=" + this.extensionRegistry.toString() + "}";
    }
}
