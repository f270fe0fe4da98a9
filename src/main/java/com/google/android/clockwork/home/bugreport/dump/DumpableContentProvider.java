/*
 * Collects named state objects in three static maps and writes each one to the output when the
 * system dumps this provider. The only other provider operation that does anything is onCreate;
 * every other one throws UnsupportedOperationException. Objects registered through
 * registerDumpable are held only by weak references, so once one is collected its entry is
 * skipped. The dump walks the weak map first, then the map of suppliers, then the map of strong
 * references. For each entry it passes the caller's writer and args, the key and the object to
 * WearUtils.dumpFiltered.
 */
package com.google.android.clockwork.home.bugreport.dump;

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

import unnamed.Provider2;
import unnamed.StateDumpable;
import unnamed.WearUtils;

/** Provides a ContentProvider that outputs information in a given Dumpable when it is dumped. */
public final class DumpableContentProvider extends ContentProvider {
    /**
     * Keyed by the name given to registerDumpable; a concurrent map lets dump iterate while other
     * threads register, without ConcurrentModificationException.
     */
    public static final Map<String, WeakReference<StateDumpable>> weakDumpables =
            new ConcurrentHashMap();
    /**
     * Each supplier is asked for its object only at dump time, so what is written reflects the
     * state when the dump runs.
     */
    public static final Map<String, Provider2> dumpables = new ConcurrentHashMap();
    private static final Map<String, StateDumpable> strongDumpables = new ConcurrentHashMap();

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        StateDumpable dumpable;
        Iterator it = weakDumpables.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            WeakReference weakReference = (WeakReference) next.getValue();
            // get() returns null once the referent has been collected; such entries are skipped
            // but stay in the map.
            dumpable = (StateDumpable) weakReference.get();
            if (dumpable != null) {
                WearUtils.dumpFiltered(writer, args, (String) next.getKey(), dumpable);
            }
        }
        it = dumpables.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            Provider2 supplier = (Provider2) next.getValue();
            if (supplier != null) {
                WearUtils.dumpFiltered(
                        writer, args, (String) next.getKey(), (StateDumpable) supplier.get());
            }
        }
        it = strongDumpables.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            dumpable = (StateDumpable) next.getValue();
            if (dumpable != null) {
                WearUtils.dumpFiltered(writer, args, (String) next.getKey(), dumpable);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCreate() {
        // Returning true reports successful creation; nothing needs setting up because all state
        // lives in static maps.
        return true;
    }

    @Override
    public Cursor query(
            Uri uri, String[] projection, String where, String[] whereArgs, String sortOrder) {
        throw new UnsupportedOperationException();
    }

    /**
     * A later call with the same name replaces the earlier entry, since the map keeps one value
     * per key.
     */
    public static void registerDumpable(final String name, final StateDumpable dumpable) {
        weakDumpables.put(name, new WeakReference(dumpable));
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        throw new UnsupportedOperationException();
    }
}
