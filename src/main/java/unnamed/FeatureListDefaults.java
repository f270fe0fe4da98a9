package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The feature list a client identity has when its parcel names none: empty.
 */
public final class FeatureListDefaults {
    public static final List defaultList = Collections.emptyList();

    private FeatureListDefaults() {
    }
}
