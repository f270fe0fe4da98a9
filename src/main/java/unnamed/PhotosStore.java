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
    /** The time source of the fetch and error times kept here (the controller's clock). */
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

    public int getCurrentIndex(int tileId) {
        return preferences.getInt(key("current_index", tileId), 0);
    }

    /** 0 when no error is stored. */
    public int getErrorType(int tileId) {
        return preferences.getInt(key("error_type", tileId), 0);
    }
}
