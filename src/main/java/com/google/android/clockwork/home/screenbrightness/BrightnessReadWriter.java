/*
 * Shared state for the brightness tasks and listeners. They read and write system settings through
 * its content resolver, run that work on the user executor, and deliver results on the UI
 * executor, as BrightnessReadWriter$4 shows.
 */
package com.google.android.clockwork.home.screenbrightness;

import android.content.ContentResolver;

import com.google.common.util.concurrent.ListeningExecutorService;

public final class BrightnessReadWriter {

    public final ContentResolver contentResolver;
    public final ListeningExecutorService userExecutor;
    public final ListeningExecutorService uiExecutor;

    public BrightnessReadWriter(
            ContentResolver contentResolver,
            ListeningExecutorService userExecutor,
            ListeningExecutorService uiExecutor) {
        this.contentResolver = contentResolver;
        this.userExecutor = userExecutor;
        this.uiExecutor = uiExecutor;
    }
}
