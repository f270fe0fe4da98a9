// Stand-in for the Play services location API's Features: the service features the location
// clients test for before using a call. No location service exists here, so no client ever finds
// one offered.
package com.google.android.gms.location;

import com.google.android.gms.common.Feature;

public final class Features {
    /** The service takes the client's attribution tag with its calls. */
    public static final Feature SUPPORT_CONTEXT_FEATURE_ID = new Feature("support_context_feature_id", 1);

    private Features() {}
}
