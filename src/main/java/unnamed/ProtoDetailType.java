package unnamed;

import android.os.Bundle;
import com.google.common.base.Preconditions;

public abstract class ProtoDetailType extends DetailTypeBase
{
    private final kdq protoParser;
    
    protected ProtoDetailType(final kdq protoParser, final int n) {
        super(n);
        this.protoParser = protoParser;
    }
    
    /**
     * The bundle carries the class name for matching and the serialized message under
     * "proto-detail-data", the key parseData reads.
     */
    public static Bundle createProtoBundle(final Class clazz, final kdj protoMessage) {
        final Bundle bundle = DetailTypeBase.createBundle(clazz);
        bundle.putByteArray("proto-detail-data", protoMessage.e());
        return bundle;
    }
    
    @Override
    public final Object parseData(final Bundle bundle) {
        try {
            final kdq protoParser = this.protoParser;
            final byte[] byteArray = bundle.getByteArray("proto-detail-data");
            Preconditions.checkNotNull(byteArray);
            final kbs registry = kax.a;
            return ((kax)protoParser).a(byteArray, registry);
        }
        catch (final kcp ex) {
            // A parse failure surfaces as an unchecked RuntimeException wrapping kcp, so bind
            // throws.
            throw new RuntimeException(ex);
        }
    }
}
