package unnamed;

import android.os.ParcelFileDescriptor;
import com.google.android.gms.common.api.Releasable;

/**
 * Forwards both calls to delegate, which must be set, directly or through the constructor, before
 * either is used.
 */
public final class ParcelFileDescriptorHolder implements Releasable {
    public AssetFileHandle delegate;

    public ParcelFileDescriptorHolder() {}

    public ParcelFileDescriptorHolder(AssetFileHandle pfd) {
        this.delegate = pfd;
    }

    public final ParcelFileDescriptor getDescriptor() {
        return delegate.getFileDescriptor();
    }

    @Override
    public final void release() {
        delegate.release();
    }
}
