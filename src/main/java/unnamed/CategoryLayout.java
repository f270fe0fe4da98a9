package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the all-faces list in grid mode: a label row (a String) before each category and
 * the faces (WatchFaceInfo) after it. Featured faces are the recommended category, the others
 * the faces from the watch. initialPosition is the row of the given face, -1 when it is absent.
 */
public final class CategoryLayout {
    public final List<Object> items = new ArrayList<>();
    public int initialPosition = -1;

    public CategoryLayout(Context context, List watchFaces, WatchFaceInfo position) {
        List<WatchFaceInfo> recommended = new ArrayList<>();
        List<WatchFaceInfo> fromWatch = new ArrayList<>();
        for (Object face : watchFaces) {
            WatchFaceInfo info = (WatchFaceInfo) face;
            (info.isFeatured() ? recommended : fromWatch).add(info);
        }
        addCategory(context.getString(R.string.wfp_all_faces_recommended_title), recommended, position);
        addCategory(context.getString(R.string.wfp_all_faces_from_your_watch_title), fromWatch, position);
    }

    private void addCategory(String label, List<WatchFaceInfo> faces, WatchFaceInfo position) {
        // Empty categories get no label row.
        if (faces.isEmpty()) {
            return;
        }
        items.add(label);
        for (WatchFaceInfo face : faces) {
            if (initialPosition < 0 && face.equals(position)) {
                initialPosition = items.size();
            }
            items.add(face);
        }
    }
}
