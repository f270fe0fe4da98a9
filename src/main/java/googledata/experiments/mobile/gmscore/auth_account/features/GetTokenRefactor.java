/*
 * Exposes one shared GetTokenRefactorFlags object. The implementation is built once when INSTANCE
 * is created, and the memoizing supplier hands that same object to every get call.
 */
package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class GetTokenRefactor implements Supplier<GetTokenRefactorFlags> {
    public static final GetTokenRefactor INSTANCE = new GetTokenRefactor();
    private final Supplier<GetTokenRefactorFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new GetTokenRefactorFlagsImpl()));

    @Override // com.google.common.base.Supplier
    public GetTokenRefactorFlags get() {
        return this.supplier.get();
    }
}
