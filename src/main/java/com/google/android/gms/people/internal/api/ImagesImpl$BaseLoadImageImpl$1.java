/*
 * A status-only image-load result for failed calls: no file descriptor, a width of zero and a
 * release that does nothing.
 */
package com.google.android.gms.people.internal.api;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.people.Images$LoadImageResult;

final class ImagesImpl$BaseLoadImageImpl$1 implements Images$LoadImageResult {
    final Status val$status;

    public ImagesImpl$BaseLoadImageImpl$1(Status status) {
        this.val$status = status;
    }

    public final ParcelFileDescriptor getParcelFileDescriptor() {
        return null;
    }

    public final Status getStatus() {
        return this.val$status;
    }

    /**
     * Zero is the only size a failed result reports, because no image was loaded.
     */
    public final int getWidth() {
        return 0;
    }

    public final void release() {
    }
}
