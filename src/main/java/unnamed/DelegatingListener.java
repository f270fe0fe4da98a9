/*
 * Forwards capability changes to a wrapped listener and tags each wrapper with the fixed string
 * "ringablephone". Equality and hash cover both the delegate and the tag. Because the tag is the
 * same for every instance, in practice two wrappers match exactly when their delegates are equal.
 */
package unnamed;

import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;

public final class DelegatingListener implements CapabilityApi.CapabilityListener {
    final CapabilityApi.CapabilityListener delegate;
    final String tag;

    public DelegatingListener(CapabilityApi.CapabilityListener d) {
        this.delegate = d;
        this.tag = "ringablephone";
    }

    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        this.delegate.onCapabilityChanged(capabilityInfo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            DelegatingListener delegatingListener = (DelegatingListener) obj;
            if (!this.delegate.equals(delegatingListener.delegate)) {
                return false;
            }
            return this.tag.equals(delegatingListener.tag);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combine, consistent with equals: equal delegates and tags
        // give equal hashes.
        return (this.delegate.hashCode() * 31) + this.tag.hashCode();
    }
}
