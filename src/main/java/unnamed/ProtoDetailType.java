/*
 * Detail type whose data travels as serialized protobuf bytes. createProtoBundle tags a Bundle
 * with the subclass name and stores the message's toByteArray under "proto-detail-data". parseData
 * reads those bytes back through the Parser given to the constructor. Each subclass passes the
 * Parser for its message type and a layout id.
 */
package unnamed;

import android.os.Bundle;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.common.base.Preconditions;

public abstract class ProtoDetailType extends DetailTypeBase
{
    private final Parser protoParser;
    
    protected ProtoDetailType(final Parser protoParser, final int n) {
        super(n);
        this.protoParser = protoParser;
    }
    
    /**
     * clazz must be the subclass that will parse the Bundle, because matches compares class names.
     */
    public static Bundle createProtoBundle(final Class clazz, final MessageLite protoMessage) {
        final Bundle bundle = DetailTypeBase.createBundle(clazz);
        bundle.putByteArray("proto-detail-data", protoMessage.toByteArray());
        return bundle;
    }
    
    @Override
    public final Object parseData(final Bundle bundle) {
        try {
            final Parser protoParser = this.protoParser;
            final byte[] byteArray = bundle.getByteArray("proto-detail-data");
            // Missing bytes throw NullPointerException from checkNotNull before any parsing.
            Preconditions.checkNotNull(byteArray);
            // With the empty registry, extension fields are not parsed as extensions.
            final ExtensionRegistryLite registry = ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
            return protoParser.parseFrom(byteArray, registry);
        }
        catch (final InvalidProtocolBufferException ex) {
            // A parse failure surfaces as an unchecked RuntimeException wrapping InvalidProtocolBufferException, so bind
            // throws.
            throw new RuntimeException(ex);
        }
    }
}
