/*
 * Runs the manager's installed-profile data item update as a task and turns an IOException into a
 * warning log so the task ends normally, while other exceptions still propagate.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.android.clockwork.common.logging.LogUtil;

import java.io.IOException;

public final class UpdateInstalledProfileRunnable implements Runnable {

    private final EsimManager manager;

    public UpdateInstalledProfileRunnable(EsimManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            manager.updateDownloadedProfileDataItemInternal();
        } catch (IOException e) {
            LogUtil.logW("EsimManager", "failed to update installed profile");
            return;
        }
    }
}
