/*
 * Runnable that emits one prepared NotificationCountEvent on the module's bus, so the emit happens
 * when it is run rather than when it is created.
 */
package com.google.android.clockwork.home.module.compactstream;

import com.google.android.clockwork.home.events.NotificationCountEvent;

final class CompactStreamModule$$Lambda$5 implements Runnable {
    private final CompactStreamModule arg$1;
    private final NotificationCountEvent arg$2;

    CompactStreamModule$$Lambda$5(CompactStreamModule compactStreamModule, NotificationCountEvent notificationCountEvent) {
        this.arg$1 = compactStreamModule;
        this.arg$2 = notificationCountEvent;
    }

    public final void run() {
        CompactStreamModule compactStreamModule = this.arg$1;
        compactStreamModule.moduleBus.emit(this.arg$2);
    }
}
