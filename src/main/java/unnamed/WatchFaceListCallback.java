package unnamed;

import java.util.List;

public interface WatchFaceListCallback {
    void onResult(List list);
}
