/*
 * Handles the result of a people image load. On a successful status with a file descriptor, it
 * starts a DecodeFileDescriptorTask that downsamples the image toward sampleRequest and writes it
 * into the holder's avatar view. Failures and a missing descriptor are dropped without logging.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.Images$LoadImageResult;

import androidx.wear.ambient.MultiTargetHolder;

public final class AvatarLoadListener implements ResultCallback {
    public final AvatarHolder holder;
    public final int sampleRequest;

    public AvatarLoadListener(final AvatarHolder holder, final int sampleRequest) {
        this.holder = holder;
        this.sampleRequest = sampleRequest;
    }

    @Override
    public final void onResult(final Result result) {
        final AvatarHolder holder = this.holder;
        final int sampleRequest = this.sampleRequest;
        final Images$LoadImageResult resultData = (Images$LoadImageResult) result;
        if (resultData.getStatus().isSuccess() && resultData.getParcelFileDescriptor() != null) {
            // The image width is passed as the full size, so the task can compute its sample
            // factor from it.
            new DecodeFileDescriptorTask(resultData.getParcelFileDescriptor(), resultData.getWidth(), sampleRequest, new MultiTargetHolder(holder)).execute(new Void[0]);
        }
    }
}
