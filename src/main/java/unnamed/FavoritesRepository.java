package unnamed;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

public interface FavoritesRepository {
    void addFavorite(SysUiWatchFaceInfo sysUiWatchFaceInfo);

    void loadFavorites(WatchFaceListCallback watchFaceListCallback);

    void refreshFavorite(SysUiWatchFaceInfo sysUiWatchFaceInfo);

    void removeFavorite(SysUiWatchFaceInfo sysUiWatchFaceInfo);
}
