package unnamed;

import androidx.collection.ArrayMap;

/**
 * Callback that receives an ArrayMap for each event.
 */
public interface RevisionListener {
    void onEvent(ArrayMap array);
}
