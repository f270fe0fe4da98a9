/*
 * Runnable that calls maybeUpdateBtlePriority on the given manager, so the update can be posted or
 * delayed on a Handler.
 */
package com.google.android.clockwork.home.ios;

public final class BlePriorityUpdateTask implements Runnable {
    public final AltConnectionPriorityManager mManager;
    
    public BlePriorityUpdateTask(AltConnectionPriorityManager manager) {
        this.mManager = manager;
    }
    
    @Override
    public final void run() {
        this.mManager.maybeUpdateBtlePriority();
    }
}
