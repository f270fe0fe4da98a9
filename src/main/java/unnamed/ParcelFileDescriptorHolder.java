/*
 * Adapts a GetFdForAssetResponse to Releasable: getDescriptor and release both forward to
 * delegate. The no-argument constructor leaves delegate null, so it must be assigned before either
 * is called.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.wearable.DataClient;

public final class ParcelFileDescriptorHolder implements Releasable {
    public DataClient.GetFdForAssetResponse delegate;

    public ParcelFileDescriptorHolder() {}

    public ParcelFileDescriptorHolder(DataClient.GetFdForAssetResponse pfd) {
        this.delegate = pfd;
    }

    public final ParcelFileDescriptor getDescriptor() {
        return delegate.getFdForAsset();
    }

    @Override
    public final void release() {
        delegate.release();
    }
}
