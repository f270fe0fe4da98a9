package com.google.android.clockwork.common.process;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * A ContentProvider-derived object used to launch per-process components.
 * <p>
 * Since ContentProvider#onCreate is run before Application#onCreate for the process containing the
 * Provider, this is a good place to initialize components for the process.
 */
public abstract class AbstractProcessProvider extends ContentProvider {
    /**
     * Per-process setup for subclasses, called from onCreate when the platform creates this
     * provider in the process.
     */
    public abstract void initialize();

    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        initialize();
        return true;
    }

    /**
     * The data methods are final no-ops: nothing is deleted, inserted or updated, and query always
     * returns null.
     */
    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
