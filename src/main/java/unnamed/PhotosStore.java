package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.clock.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The photos tile's stored state, per tile id: the fetched photo URLs (a JSON array), the day they
 * were fetched, the index of the photo shown, and the last fetch error with its time.
 */
public final class PhotosStore {
    public final SharedPreferences preferences;
    private final Clock clock;

    public PhotosStore(Context context, Clock clock) {
        this.preferences = context.getSharedPreferences("photos_tile", Context.MODE_PRIVATE);
        this.clock = clock;
    }

    /** The preference key of one value of one tile, e.g. "current_index_3". */
    public static String key(String name, int tileId) {
        return name + "_" + tileId;
    }

    /** The URLs of a stored JSON array of strings; empty when the text is not such an array. */
    public static List<String> decodeUrls(String urlsJson) {
        try {
            JSONArray array = new JSONArray(urlsJson);
            List<String> urls = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
            return urls;
        } catch (JSONException e) {
            Logger.log("PhotosStore", "Stored URLs are not a JSON array.");
            return Collections.emptyList();
        }
    }

    /** The JSON array of strings that decodeUrls reads back. */
    public static String encodeUrls(List<String> urls) {
        return new JSONArray(urls).toString();
    }

    public int getCurrentIndex(int tileId) {
        return preferences.getInt(key("current_index", tileId), 0);
    }

    /** 0 when no error is stored. */
    public int getErrorType(int tileId) {
        return preferences.getInt(key("error_type", tileId), 0);
    }

    /** Keeps a fetched URL list, stamped with now, and starts again at its first photo. */
    public void storeUrls(int tileId, String urlsJson) {
        Logger.log("PhotosStore", "storeUrls.");
        preferences.edit()
                .putString(key("photos_data", tileId), urlsJson)
                .putLong(key("last_update_time", tileId), clock.currentTimeMillis())
                .putInt(key("current_index", tileId), 0)
                .apply();
    }

    /** Records a failed fetch, stamped with now; the next update reports it once. */
    public void storeError(int tileId, int errorType) {
        Logger.log("PhotosStore", "storeError %d.", Integer.valueOf(errorType));
        preferences.edit()
                .putInt(key("error_type", tileId), errorType)
                .putLong(key("error_time", tileId), clock.currentTimeMillis())
                .apply();
    }
}
