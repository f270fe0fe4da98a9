/*
 * Refreshes the first section of the appoid with its current stream item, then rebuilds the
 * appoid's action drawer.
 */
package com.google.android.clockwork.home.appoid;

final class Appoid$$Lambda$0 implements Runnable {
    private final Appoid arg$1;

    Appoid$$Lambda$0(Appoid appoid) {
        this.arg$1 = appoid;
    }

    @Override
    public final void run() {
        Appoid appoid = this.arg$1;
        ((AppoidSection) appoid.appoidSections.get(0)).updateWithNewStreamItem(appoid.streamItem);
        appoid.setupActionDrawer();
    }
}
