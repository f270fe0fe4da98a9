/*
 * Offers a static enabled() that goes through the private INSTANCE, created at class load; its
 * memoized supplier wraps a fixed flags object, so each call reads the same Reply2iMessageFlags.
 */
package googledata.experiments.mobile.wear.features;

import com.google.common.base.Suppliers;
import com.google.common.base.Supplier;

public final class Reply2iMessage implements Supplier {

    private static Reply2iMessage INSTANCE = new Reply2iMessage();
    private final Supplier supplier;

    public static boolean enabled() {
        return ((Reply2iMessageFlags) INSTANCE.get()).enabled();
    }

    private Reply2iMessage(Supplier supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public Reply2iMessage() {
        this(Suppliers.ofInstance(new Reply2iMessageFlagsImpl()));
    }

    @Override
    public final Object get() {
        return (Reply2iMessageFlags) supplier.get();
    }
}
