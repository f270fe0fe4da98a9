/*
 * Keeps the user's favorite watch faces as one space-separated string in a preference store and
 * serves watch face lists to callbacks. fetchWatchFaces starts the fetch task over the resolver's
 * full list. fetchFavorites, addToFavorites, removeFromFavorites and promoteFavorite each subclass
 * the modify task with their own modifyList rule, and only fetchFavorites passes a callback. Those
 * tasks call back into loadFavorites and saveFavorites, which read and write the store while
 * locking on it. getCurrentWatchFace and dumpState do their work directly on the calling thread.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.content.ComponentName;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.common.prefs.PreferenceStore;
import com.google.android.clockwork.home.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.OemWatchFacePreferences;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolver;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolverImpl;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PersistedWatchFaceRepository implements Dumpable, WatchFaceRepository {
    /**
     * Factory that wires the OEM preferences, resolver and headless manager instances for a
     * context to a string store keyed "favorites" inside the "WatchFaceFavorites" preferences.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(context -> new PersistedWatchFaceRepository(
            (OemWatchFacePreferences) OemWatchFacePreferences.INSTANCE.get(context),
            (WatchFaceInfoResolver) WatchFaceInfoResolverImpl.INSTANCE.get(context),
            (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context),
            PreferenceStore$SharedPreferencesStoreFactory.getStringSharedPreferenceStore(
                    CwPrefs.wrap(context, "WatchFaceFavorites"), "favorites")), "WatchFaceRepository");
    public final CurrentWatchFaceManager mCurrentWatchFaceManager;
    public final PreferenceStore mFavoritesPreferences;
    public final OemWatchFacePreferences mOemPreferences;
    public final WatchFaceInfoResolver mWatchFaceInfoResolver;

    /**
     * All four dependencies are required; a null argument fails at once with the
     * NullPointerException from checkNotNull.
     */
    protected PersistedWatchFaceRepository(OemWatchFacePreferences oemPreferences, WatchFaceInfoResolver watchFaceInfoResolver, CurrentWatchFaceManager currentWatchFaceManager, PreferenceStore favoritesPreferences) {
        this.mWatchFaceInfoResolver = (WatchFaceInfoResolver) Preconditions.checkNotNull(watchFaceInfoResolver);
        this.mCurrentWatchFaceManager = (CurrentWatchFaceManager) Preconditions.checkNotNull(currentWatchFaceManager);
        this.mOemPreferences = (OemWatchFacePreferences) Preconditions.checkNotNull(oemPreferences);
        this.mFavoritesPreferences = (PreferenceStore) Preconditions.checkNotNull(favoritesPreferences);
    }

    @Override
    public final void fetchWatchFaces(WatchFaceRepository$WatchFacesAvailableCallback callback) {
        new PersistedWatchFaceRepository$FetchWatchFacesTask(this, callback).submitBackground(new Void[0]);
    }

    @Override
    public final void fetchFavorites(WatchFaceRepository$WatchFacesAvailableCallback callback) {
        // Returning false means the favorites are loaded and resolved but never rewritten, and the
        // callback still receives them.
        new PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.fetchFavorites", callback, (byte) 0) {
            @Override
            protected final boolean modifyList(List<WatchFaceInfo> watchFaceInfos) {
                return false;
            }
        }.submitUser(new Void[0]);
    }

    @Override
    public final void addToFavorites(WatchFaceInfo info) {
        // Null is rejected on the caller's thread, before any task is queued.
        Preconditions.checkNotNull(info);
        new PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.addToFavorites") {
            @Override
            protected final boolean modifyList(List<WatchFaceInfo> infos) {
                // Relies on WatchFaceInfo equality. A face already present changes nothing and
                // nothing is saved; otherwise it is appended at the end.
                if (infos.contains(info)) {
                    return false;
                }
                infos.add(info);
                return true;
            }
        }.submitUser(new Void[0]);
    }

    @Override
    public final void removeFromFavorites(WatchFaceInfo info) {
        new PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.removeFromFavorites") {
            @Override
            protected final boolean modifyList(List<WatchFaceInfo> infos) {
                // Returns whether an equal element was found; only the first occurrence is
                // removed, and nothing is saved if none was found.
                return infos.remove(info);
            }
        }.submitUser(new Void[0]);
    }

    @Override
    public final void promoteFavorite(WatchFaceInfo info) {
        new PersistedWatchFaceRepository$ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.promoteFavorite") {
            @Override
            protected final boolean modifyList(List<WatchFaceInfo> infos) {
                // An absent face gives -1, not 0, so it is still placed at the front. For example,
                // [A, B] with C becomes [C, A, B], and [A, B] with B becomes [B, A].
                int index = infos.indexOf(info);
                if (index == 0) {
                    return false;
                }
                infos.remove(info);
                infos.add(0, info);
                return true;
            }
        }.submitUser(new Void[0]);
    }

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean isLoggable) {
        // Resolves every face on the calling thread; a face counts as configurable when it has a
        // wear configuration intent.
        List<WatchFaceInfo> infoList = this.mWatchFaceInfoResolver.getAllWatchFaces();
        ipw.println("All Faces:");
        ipw.increaseIndent();
        for (WatchFaceInfo info : infoList) {
            ipw.println(String.format("%s (%s): isConfigurable: %b", info.name, info.component, Boolean.valueOf(info.wearConfigurationIntent != null)));
        }
        ipw.decreaseIndent();
        ipw.println(new StringBuilder(String.valueOf(this.mOemPreferences.fallbackWatchface).length() + 10).append("Fallback: ").append(this.mOemPreferences.fallbackWatchface).toString());
    }

    @Override
    public final WatchFaceInfo getCurrentWatchFace() {
        // If the current component cannot be resolved, the fallback component is tried. If that
        // also yields null, checkNotNull throws, so this method never returns null.
        ComponentName currentComponent = this.mCurrentWatchFaceManager.getCurrentWatchFaceComponent();
        WatchFaceInfo info = this.mWatchFaceInfoResolver.getWatchFaceInfo(currentComponent);
        if (info == null) {
            Log.e("WatchFaceRepository", new StringBuilder(String.valueOf(currentComponent).length() + 59).append("Using fallback face. Could not resolve current watch face: ").append(currentComponent).toString());
            info = this.mWatchFaceInfoResolver.getWatchFaceInfo(this.mCurrentWatchFaceManager.getFallbackWatchFaceComponent());
        }
        return (WatchFaceInfo) Preconditions.checkNotNull(info);
    }

    // Stores the favorites as space-separated flattened components, skipping hidden and duplicate faces.
    final void saveFavorites(List<WatchFaceInfo> watchFaceInfos) {
        OemWatchFacePreferences oemWatchFacePreferences = this.mOemPreferences;
        StringBuilder sb = new StringBuilder();
        // The set only tracks what has already been written, and the output keeps the input order
        // with first occurrences. For example, [A, hidden H, A, B] stores the flattened A, then B,
        // each followed by a space.
        Set<ComponentName> orderedComponents = new HashSet<>();
        for (WatchFaceInfo info : watchFaceInfos) {
            if (!oemWatchFacePreferences.isWatchFaceComponentHidden(info.component) && orderedComponents.add(info.component)) {
                sb.append(info.component.flattenToString());
                sb.append(" ");
            }
        }
        String favoritesString = sb.toString();
        // loadFavorites reads under a lock on this same store object.
        synchronized (this.mFavoritesPreferences) {
            this.mFavoritesPreferences.storeValue(favoritesString);
        }
    }

    final List<ComponentName> loadFavorites() {
        String favoritesString;
        synchronized (this.mFavoritesPreferences) {
            favoritesString = (String) this.mFavoritesPreferences.getStoredValue();
        }
        List<ComponentName> favorites = new ArrayList<>();
        // Splitting on spaces leaves an empty piece after the trailing space that saveFavorites
        // writes, and the check below skips it. An empty stored string gives an empty list.
        for (String componentString : favoritesString.split(" ")) {
            if (!componentString.isEmpty()) {
                favorites.add(ComponentName.unflattenFromString(componentString));
            }
        }
        return favorites;
    }
}
