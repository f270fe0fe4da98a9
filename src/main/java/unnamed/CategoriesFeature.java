package unnamed;

import com.google.android.gsf.GservicesValue;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Whether the all-faces screen shows its faces in categories (a grid with a label per category)
 * rather than as one list. A gservices switch, off unless the server sets it.
 */
public final class CategoriesFeature {
    public static final Supplier<CategoriesFeature> INSTANCE = Suppliers.memoize(CategoriesFeature::new);

    private final GservicesValue<Boolean> enabled = GservicesValue.value("cw:wfp_all_faces_categories", false);

    public final boolean isEnabled() {
        return enabled.get();
    }
}
