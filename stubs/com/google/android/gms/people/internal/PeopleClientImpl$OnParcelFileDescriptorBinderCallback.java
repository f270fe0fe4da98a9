// Stand-in for the Play services People client's image load callback (no registry serves it):
// hands the loaded image's descriptor, or the failure, to the pending image load.
package com.google.android.gms.people.internal;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.people.Images$LoadImageResult;

import java.io.IOException;

public final class PeopleClientImpl$OnParcelFileDescriptorBinderCallback extends AbstractPeopleCallbacks {
    private final BaseImplementation.ResultHolder<Images$LoadImageResult> holder;

    public PeopleClientImpl$OnParcelFileDescriptorBinderCallback(
            BaseImplementation.ResultHolder<Images$LoadImageResult> holder) {
        this.holder = holder;
    }

    @Override
    public void onParcelFileDescriptorLoaded(int statusCode, Bundle resolution, ParcelFileDescriptor descriptor,
            Bundle extras) {
        Status status = new Status(statusCode);
        holder.setResult(new Images$LoadImageResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public ParcelFileDescriptor getParcelFileDescriptor() {
                return descriptor;
            }

            /** The reply names no width, so the image is decoded at its own size. */
            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public void release() {
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (IOException ignored) {
                        // Already closed.
                    }
                }
            }
        });
    }
}
