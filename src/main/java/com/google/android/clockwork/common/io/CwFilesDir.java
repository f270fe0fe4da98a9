/*
 * Names a subdirectory of the app's internal files directory and resolves files inside it.
 * createDirectory returns true if the directory exists or mkdirs succeeds. getFile does not create
 * the directory.
 */
package com.google.android.clockwork.common.io;

import android.content.Context;

import java.io.File;

public final class CwFilesDir {
    public final File directory;

    public CwFilesDir(Context context, String str) {
        this.directory = new File(context.getFilesDir(), str);
    }

    public final boolean createDirectory() {
        if (this.directory.exists() || this.directory.mkdirs()) {
            return true;
        }
        return false;
    }

    public final File getFile(String str) {
        return new File(this.directory, str);
    }
}
