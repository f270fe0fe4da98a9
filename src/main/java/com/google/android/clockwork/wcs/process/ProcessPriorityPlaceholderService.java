package com.google.android.clockwork.wcs.process;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PlaceholderBinder;

/** A placeholder service for binding wcs process to higher priority. */
public final class ProcessPriorityPlaceholderService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind returns a new binder that exposes nothing callable; binding exists only for
        // process priority.
        return new PlaceholderBinder("com.google.android.clockwork.wcs.process.ProcessPriorityPlaceholderApi");
    }
}
