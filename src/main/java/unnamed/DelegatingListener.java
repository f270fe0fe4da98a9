package unnamed;

public final class DelegatingListener implements CapabilityListener {
    final CapabilityListener delegate;
    final String tag;

    public DelegatingListener(CapabilityListener d) {
        this.delegate = d;
        // The tag is fixed, so two wrappers are equal exactly when their delegates are equal.
        this.tag = "ringablephone";
    }

    @Override
    public final void dispatch(CapabilityInfo capabilityInfo) {
        this.delegate.dispatch(capabilityInfo);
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
        // Hashes both fields that equals compares, so equal wrappers always produce equal hashes.
        return (this.delegate.hashCode() * 31) + this.tag.hashCode();
    }
}
