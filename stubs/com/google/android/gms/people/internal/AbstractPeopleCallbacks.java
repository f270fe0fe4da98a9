// Stand-in for the Play services People client's callback binder (no registry serves it): the
// binder a People call hands the service, through which the service answers it.
package com.google.android.gms.people.internal;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.aidl.BaseStub;

public abstract class AbstractPeopleCallbacks extends BaseStub {
    protected AbstractPeopleCallbacks() {
        super("com.google.android.gms.people.internal.IPeopleCallbacks");
    }

    /** The answer to an image load: its status code and the image's descriptor (null on failure). */
    public abstract void onParcelFileDescriptorLoaded(int statusCode, Bundle resolution,
            ParcelFileDescriptor descriptor, Bundle extras);
}
