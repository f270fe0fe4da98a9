package unnamed;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import com.google.android.clockwork.wcs.complications.WatchFaceId;
import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;

/**
 * The SettingsReadTask default branch that no existing class constructs (loading favourite watch
 * face ids from a favorites store, a type declared nowhere) with its constructor (split from it).
 * Out of the build.
 */
public final class SettingsReadTaskOrphans {
   private final int taskType;
   final Object source;

   public final Object call() {
      Object result;
      switch(taskType) {
      default:
         FavoritesStore store = (FavoritesStore)this.source;
         String favorites;
         // Only the preference read is done under the prefsProvider lock.
         synchronized(store.prefsProvider) {
            SharedPreferences preferences = (SharedPreferences)store.prefsProvider.get();
            favorites = preferences.getString("favorites", "");
         }

         // Favorites are stored as a space-separated list of watch face ids.
         List favoriteIds = new ArrayList();
         int index = 0;
         String[] parts = favorites.split(" ");
         int count = parts.length;

         while(index < count) {
            String part = parts[index];
            // Empty pieces, from leading, trailing or doubled spaces, are skipped.
            if (!part.isEmpty()) {
               WatchFaceId id = WatchFaceId.fromString(part);
               // An id that cannot be parsed throws, so one bad entry stops the whole load.
               Preconditions.checkNotNull(id);
               favoriteIds.add(id);
            }

            ++index;
         }

         result = favoriteIds;
      }
      return result;
   }

   public SettingsReadTaskOrphans(FavoritesStore source, int taskType) {
      this.taskType = taskType;
      this.source = source;
   }
}
