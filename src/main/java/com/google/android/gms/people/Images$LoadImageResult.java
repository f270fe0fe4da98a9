/*
 * Defines a releasable result that exposes a file descriptor and a width.
 */
package com.google.android.gms.people;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Images$LoadImageResult extends Releasable, Result {
    ParcelFileDescriptor getParcelFileDescriptor();

    int getWidth();
}
