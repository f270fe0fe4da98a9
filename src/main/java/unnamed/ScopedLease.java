/*
 * Lease on one slot of a LeaseOwner. attach stores the owner's current shim and the slot; release
 * clears that shim and frees the slot. suspend turns release into a no-op until restore, which
 * also restores the owner's state.
 */
package unnamed;

public final class ScopedLease implements LeaseCallbacks {
    final LeaseOwner owner;
    int slot;
    private boolean suspended;

    protected ScopedLease(final LeaseOwner leaseOwner) {
        this.owner = leaseOwner;
        this.suspended = false;
    }

    @Override
    public final void release() {
        if (this.suspended) {
            return;
        }
        final LeaseOwner owner = this.owner;
        owner.currentShim = null;
        LeaseOwner.releaseSlot(owner, this.slot);
    }

    @Override
    public final void restore() {
        LeaseOwner.restoreState(this.owner);
        this.suspended = false;
    }

    public final void attach(final Shim shim, final int slot) {
        this.owner.currentShim = shim;
        this.slot = slot;
    }

    @Override
    public final void suspend() {
        this.suspended = true;
    }
}
