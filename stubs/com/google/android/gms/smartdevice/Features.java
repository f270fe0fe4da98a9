// Stand-in for the Play services smart-device client's Features: the API features the client
// offers to the service. The feature list comes with Play services, which these machines lack, so
// the stand-in offers none.
package com.google.android.gms.smartdevice;

import com.google.android.gms.common.Feature;

public final class Features {
    public static final Feature[] ALL_FEATURES = new Feature[0];

    private Features() {
    }
}
