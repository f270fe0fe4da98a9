/*
 * Content provider that is used only for its dump hook. Every data operation throws
 * UnsupportedOperationException. dump writes the state of registered objects held in three static
 * concurrent maps keyed by name. Each object is passed, together with the dump arguments, to
 * WearUtils.dumpFiltered. Weakly held objects are written first, then lazily obtained ones, then
 * directly held ones.
 */
package com.google.android.clockwork.wcs.bugreport.dump;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.Provider2;
import unnamed.StateDumpable;
import unnamed.WearUtils;

public final class DumpableContentProvider extends ContentProvider {
    /**
     * The values are WeakReferences, so a registered object can still be garbage collected. At
     * dump time a cleared reference is skipped, but its key stays in the map.
     */
    public static final Map weakDumpables = new ConcurrentHashMap();
    /**
     * The values are providers, and the object itself is obtained only when a dump runs.
     */
    public static final Map lazyDumpables = new ConcurrentHashMap();
    private static final Map dumpables = new ConcurrentHashMap();

    @Override
    public final void dump(FileDescriptor fileDescriptor, PrintWriter writer, String[] array) {
        // Iteration over a ConcurrentHashMap is weakly consistent, so registering an object during
        // a dump does not throw ConcurrentModificationException.
        for (Map.Entry weakEntry : (Set<Map.Entry>) weakDumpables.entrySet()) {
            StateDumpable wrapped = (StateDumpable) ((WeakReference) weakEntry.getValue()).get();
            if (wrapped != null) {
                WearUtils.dumpFiltered(writer, array, (String) weakEntry.getKey(), wrapped);
            }
        }
        Iterator lazyEntryIterator = lazyDumpables.entrySet().iterator();
        while (lazyEntryIterator.hasNext()) {
            Map.Entry lazyEntry = (Map.Entry) lazyEntryIterator.next();
            Provider2 provider = (Provider2) lazyEntry.getValue();
            if (provider != null) {
                // provider.get() is called on every dump, so the cost of obtaining the object is
                // paid during the dump and not at registration.
                WearUtils.dumpFiltered(writer, array, (String) lazyEntry.getKey(), (StateDumpable) provider.get());
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) dumpables.entrySet()) {
            StateDumpable dump = (StateDumpable) entry2.getValue();
            if (dump != null) {
                WearUtils.dumpFiltered(writer, array, (String) entry2.getKey(), dump);
            }
        }
    }

    public static void registerLazyDumpable(String str, Provider2 p2) {
        // Registering the same name again replaces the earlier provider.
        lazyDumpables.put(str, p2);
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean onCreate() {
        // Returns true to report successful creation; no setup is needed because all state is
        // static.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
