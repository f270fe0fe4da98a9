package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * Starts decoding an avatar image once a load result arrives.
 */
public final class AvatarLoadListener implements hcu {
    public final AvatarHolder holder;
    public final int sampleRequest;

    public AvatarLoadListener(final AvatarHolder holder, final int sampleRequest) {
        this.holder = holder;
        this.sampleRequest = sampleRequest;
    }

    @Override
    public final void a(final hct result) {
        final AvatarHolder holder = this.holder;
        final int sampleRequest = this.sampleRequest;
        final ResultData resultData = (ResultData)result;
        // A failed result, or one without a file descriptor, is dropped, and the avatar view stays
        // unchanged.
        if (resultData.getStatus().isSuccess() && resultData.getFileDescriptor() != null) {
            // sampleRequest is the target size the decoder uses to pick a sample factor.
            new DecodeFileDescriptorTask(resultData.getFileDescriptor(), resultData.getImageSize(), sampleRequest, new MultiTargetHolder(holder)).execute(new Void[0]);
        }
    }
}
