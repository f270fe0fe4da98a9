/*
 * Stores the favorite watch faces as a space-separated string of flattened component names in a
 * preference store, and resolves them into watch face info. Each favorites operation runs a
 * ModifyFavoriteWatchFacesTask. The task loads and resolves the stored list in the background,
 * lets an anonymous subclass edit it, and writes it back only when it was edited. If a callback
 * was given, it reports the list with the current face's index. Fetching all faces uses a separate
 * task that reads every face from the resolver. Reads and writes of the store lock on the store
 * object itself.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.OemWatchFacePreferences;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolver;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfoResolverImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;

public final class PersistedWatchFaceRepository implements Dumpable, WatchFaceRepository {
  private static final String TAG = "WatchFaceRepository";

  /**
   * Lazily built shared instance; Creator wires in the OEM preferences, the resolver, the headless
   * watch face manager and a string store.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(Creator.instance, TAG);

  public final OemWatchFacePreferences oemPreferences;
  public final WatchFaceInfoResolver watchFaceInfoResolver;
  public final CurrentWatchFaceManager currentWatchFaceManager;
  /**
   * Holds the favorites string; loadFavorites and the modify task lock on this object while
   * reading or writing it.
   */
  public final PreferenceStore favoritesPreferences;

  /**
   * Any null dependency fails here with a NullPointerException from checkNotNull.
   */
  protected PersistedWatchFaceRepository(
      OemWatchFacePreferences oemPreferences,
      WatchFaceInfoResolver watchFaceInfoResolver, CurrentWatchFaceManager currentWatchFaceManager,
      PreferenceStore preferenceStore) {
    this.watchFaceInfoResolver = (WatchFaceInfoResolver) checkNotNull(watchFaceInfoResolver);
    this.currentWatchFaceManager = (CurrentWatchFaceManager) checkNotNull(currentWatchFaceManager);
    this.oemPreferences = (OemWatchFacePreferences) checkNotNull(oemPreferences);
    this.favoritesPreferences = (PreferenceStore) checkNotNull(preferenceStore);
  }

  @Override
  public final void fetchWatchFaces(WatchFaceRepository$WatchFacesAvailableCallback callback) {
    // Calls back with every face the resolver knows and the current face's index, not just the
    // favorites.
    new FetchWatchFacesTask(this, callback).submitBackground();
  }

  @Override
  public final void fetchFavorites(WatchFaceRepository$WatchFacesAvailableCallback callback) {
    // Reuses the modify task with an edit that changes nothing, so the stored list is read,
    // resolved and reported but never rewritten.
    new ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.fetchFavorites",
        callback) {
      @Override
      protected boolean modifyList(List<WatchFaceInfo> watchFaces) {
        return false;
      }
    }.submitUser();
  }

  @Override
  public final void addToFavorites(WatchFaceInfo watchFace) {
    // Checked here so a null face fails on the caller's thread instead of inside the background
    // task.
    checkNotNull(watchFace);
    new ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.addToFavorites") {
      @Override
      protected boolean modifyList(List<WatchFaceInfo> watchFaces) {
        // Append the watch face unless it is already a favorite.
        boolean added = false;
        if (!watchFaces.contains(watchFace)) {
          watchFaces.add(watchFace);
          added = true;
        }
        return added;
      }
    }.submitUser();
  }

  @Override
  public final void removeFromFavorites(WatchFaceInfo watchFace) {
    // No callback is given, so nothing is reported; the list is persisted only if remove found the
    // face.
    new ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.removeFromFavorites") {
      @Override
      protected boolean modifyList(List<WatchFaceInfo> watchFaces) {
        return watchFaces.remove(watchFace);
      }
    }.submitUser();
  }

  @Override
  public final void promoteFavorite(WatchFaceInfo watchFace) {
    new ModifyFavoriteWatchFacesTask(this, "PersistedWatchFaceRepository.promoteFavorite") {
      @Override
      protected boolean modifyList(List<WatchFaceInfo> watchFaces) {
        boolean modified = false;
        // A face already at index 0 is left alone. A face not in the list has index -1, so it is
        // inserted at the front, which also makes it a new favorite. Example: promoting C in [A,
        // B, C] gives [C, A, B].
        int position = watchFaces.indexOf(watchFace);
        if (position != 0) {
          watchFaces.remove(watchFace);
          watchFaces.add(0, watchFace);
          modified = true;
        }
        return modified;
      }
    }.submitUser();
  }

  @Override
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
    // Prints each face the resolver returns with its title, its component and whether it has a
    // configuration intent, then the OEM fallback face.
    List<WatchFaceInfo> faces = this.watchFaceInfoResolver.getAllWatchFaces();
    indentingPrintWriter.println("All Faces:");

    indentingPrintWriter.increaseIndent();
    for (WatchFaceInfo face : faces) {
      indentingPrintWriter.println(String.format("%s (%s): isConfigurable: %b", face.getTitle(),
          face.getComponentName(), face.getIntent() != null));
    }
    indentingPrintWriter.decreaseIndent();

    String fallback = String.valueOf(this.oemPreferences.fallbackWatchface);
    // Capacity 10 is the length of the "Fallback: " prefix.
    indentingPrintWriter.println(new StringBuilder(10 + fallback.length())
        .append("Fallback: ").append(fallback).toString());
  }

  @Override
  public final WatchFaceInfo getCurrentWatchFace() {
    ComponentName componentName = currentWatchFaceManager.getCurrentWatchFaceComponent();
    // NOTE: May return null if the component cannot be resolved to a watch face.
    WatchFaceInfo watchFace = watchFaceInfoResolver.getWatchFaceInfo(componentName);

    // If the current component does not resolve, the fallback component is tried. If that also
    // fails, checkNotNull throws instead of returning null.
    if (watchFace == null) {
      // Capacity 59 matches the length of the message prefix, before the component is appended.
      Log.e(TAG, new StringBuilder(59)
          .append("Using fallback face. Could not resolve current watch face: ")
          .append(componentName).toString());
      ComponentName fallbackWatchFace = currentWatchFaceManager.getFallbackWatchFaceComponent();
      watchFace = watchFaceInfoResolver.getWatchFaceInfo(fallbackWatchFace);
    }

    return (WatchFaceInfo) checkNotNull(watchFace);
  }

  /**
   * Splits the stored string on single spaces and skips empty pieces, so the trailing space
   * written on save adds no entry and an empty store gives an empty list. Example: "a/.X b/.Y "
   * yields two component names.
   */
  final List<ComponentName> loadFavorites() {
    String favoritesString;
    // Uses the same lock the modify task holds while writing the list.
    synchronized (favoritesPreferences) {
      favoritesString = (String) favoritesPreferences.getStoredValue();
    }
    List<ComponentName> favorites = new ArrayList<>();
    for (String component : favoritesString.split(" ")) {
      if (!component.isEmpty()) {
        favorites.add(ComponentName.unflattenFromString(component));
      }
    }
    return favorites;
  }

  /**
   * Subclasses implement modifyList, which edits the resolved list in place during doInBackground
   * and returns whether it changed; only a true result causes a write.
   */
  abstract static class ModifyFavoriteWatchFacesTask extends CwAsyncTask {

    private final PersistedWatchFaceRepository repository;

    private final WatchFaceRepository$WatchFacesAvailableCallback callback;

    /**
     * Used by edits that report nothing; callback stays null, so onPostExecute skips the report.
     */
    ModifyFavoriteWatchFacesTask(PersistedWatchFaceRepository repository, String id) {
      super(id);
      this.repository = repository;
      this.callback = null;
    }

    /**
     * Used by fetchFavorites; a null callback is rejected here.
     */
    private ModifyFavoriteWatchFacesTask(PersistedWatchFaceRepository repository, String id,
        WatchFaceRepository$WatchFacesAvailableCallback callback) {
      super(id);
      this.repository = repository;
      this.callback = (WatchFaceRepository$WatchFacesAvailableCallback) checkNotNull(callback);
    }

    @Override
    protected final Object doInBackground(Object... parameters) {
      if (Log.isLoggable(PersistedWatchFaceRepository.TAG, Log.DEBUG)) {
        Log.d(PersistedWatchFaceRepository.TAG, "ModifyFavoriteWatchFacesTask.doInBackground");
      }
      // Load components that are already in favorites.
      List<ComponentName> componentNames = repository.loadFavorites();
      if (Log.isLoggable(PersistedWatchFaceRepository.TAG, Log.DEBUG)) {
        Log.d(PersistedWatchFaceRepository.TAG,
            "ModifyFavoriteWatchFacesTask.doInBackground: loaded favorites");
      }
      List<WatchFaceInfo> watchFaces = new ArrayList<>(componentNames.size());

      for (ComponentName componentName : componentNames) {
        // NOTE: May return null if the component cannot be resolved to a watch face.
        WatchFaceInfo watchFace =
            repository.watchFaceInfoResolver.getWatchFaceInfo(componentName);
        // Stored components that no longer resolve are dropped from this list. They disappear from
        // storage only if this run also edits and persists the list.
        if (watchFace != null) {
          watchFaces.add(watchFace);
        }
      }

      if (Log.isLoggable(PersistedWatchFaceRepository.TAG, Log.DEBUG)) {
        Log.d(PersistedWatchFaceRepository.TAG,
            "ModifyFavoriteWatchFacesTask.doInBackground: created WatchFaceInfos");
      }
      // Ask the implementation subclass if it wants to modify the list.
      boolean modified = modifyList(watchFaces);

      // If modified, persist the list.
      if (modified) {
        // Rebuilds the string from the edited list, skipping faces whose component the OEM marks
        // hidden and any repeated component, and follows each entry with a space. Example: [A, B,
        // A] with B hidden stores "A ".
        PersistedWatchFaceRepository repository = this.repository;
        OemWatchFacePreferences oemPreferences = repository.oemPreferences;
        StringBuilder favorites = new StringBuilder();
        Set<ComponentName> componentNamesSet = new HashSet<>();
        int size = watchFaces.size();
        for (int i = 0; i < size; ++i) {
          WatchFaceInfo watchFace = watchFaces.get(i);
          if (!oemPreferences.isWatchFaceComponentHidden(watchFace.getComponentName())
              && componentNamesSet.add(watchFace.getComponentName())) {
            // Flatten the ComponentName into something we can persist as a String.
            favorites.append(watchFace.getComponentName().flattenToString()).append(" ");
          }
        }
        String favoritesString = favorites.toString();
        synchronized (repository.favoritesPreferences) {
          repository.favoritesPreferences.storeValue(favoritesString);
        }

        if (Log.isLoggable(PersistedWatchFaceRepository.TAG, Log.DEBUG)) {
          Log.d(PersistedWatchFaceRepository.TAG,
              "ModifyFavoriteWatchFacesTask.doInBackground: persisted list");
        }
      }

      if (Log.isLoggable(PersistedWatchFaceRepository.TAG, Log.DEBUG)) {
        String watchFaceString = String.valueOf(watchFaces);
        Log.d(PersistedWatchFaceRepository.TAG, new StringBuilder(55 + watchFaceString.length())
            .append("ModifyFavoriteWatchFacesTask.doInBackground: returning ")
            .append(watchFaceString).toString());
      }
      // The returned list may still hold hidden or repeated faces that were left out of storage.
      return watchFaces;
    }

    protected abstract boolean modifyList(List<WatchFaceInfo> watchFaces);

    @Override
    protected final void onPostExecute(Object parameter) {
      List<WatchFaceInfo> watchFaces = (List<WatchFaceInfo>) parameter;
      // Finds the first face whose component equals the current one and reports its index, or -1
      // if it is absent. Example: with [A, B, C] and B current, the index is 1.
      if (this.callback != null) {
        ComponentName currentComponent =
            repository.currentWatchFaceManager.getCurrentWatchFaceComponent();
        // Index of the current watch face in the list, or -1 if it is not there.
        int currentIndex = -1;
        for (int i = 0; i < watchFaces.size(); i++) {
          if (watchFaces.get(i).component.equals(currentComponent)) {
            currentIndex = i;
            break;
          }
        }
        callback.onWatchFacesAvailable(watchFaces, currentIndex);
      }
    }
  }

  /** Factory that creates PersistedWatchFaceRepository objects */
  private static final class Creator implements LazyContextSupplier$InstanceCreator {
    /**
     * The only creator, handed to INSTANCE, which calls createNewInstance.
     */
    public static final LazyContextSupplier$InstanceCreator instance = new Creator();

    private Creator() {}

    @Override
    public final Object createNewInstance(Context context) {
      // Favorites live in the preferences wrapped as WatchFaceFavorites, under the key favorites.
      return new PersistedWatchFaceRepository(
          (OemWatchFacePreferences) OemWatchFacePreferences.INSTANCE.get(context),
          (WatchFaceInfoResolver) WatchFaceInfoResolverImpl.INSTANCE.get(context),
          (CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context),
          PreferenceStore$SharedPreferencesStoreFactory.getStringSharedPreferenceStore(
              CwPrefs.wrap(context, "WatchFaceFavorites"),
              "favorites"));
    }
  }

  static final class FetchWatchFacesTask extends CwAsyncTask {

    private final PersistedWatchFaceRepository repository;

    private final WatchFaceRepository$WatchFacesAvailableCallback callback;

    public FetchWatchFacesTask(
        PersistedWatchFaceRepository repository, WatchFaceRepository$WatchFacesAvailableCallback callback) {
      super("WatchFaceRepository.FetchWatchFacesTask");
      this.repository = repository;
      this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object... parameters) {
      // Returns every face the resolver reports; favorites and hidden state play no part here.
      return repository.watchFaceInfoResolver.getAllWatchFaces();
    }

    @Override
    protected final void onPostExecute(Object parameter) {
      List<WatchFaceInfo> watchFaces = (List<WatchFaceInfo>) parameter;
      ComponentName currentComponent =
          repository.currentWatchFaceManager.getCurrentWatchFaceComponent();
      // Index of the current watch face in the list, or -1 if it is not there.
      int currentIndex = -1;
      // Same linear search as the modify task; -1 means the current face is not in the resolver's
      // list.
      for (int i = 0; i < watchFaces.size(); i++) {
        if (watchFaces.get(i).component.equals(currentComponent)) {
          currentIndex = i;
          break;
        }
      }
      callback.onWatchFacesAvailable(watchFaces, currentIndex);
    }
  }
}
