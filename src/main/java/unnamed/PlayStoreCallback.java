package unnamed;

import java.util.List;

/** Callback that receives the result of the Play Store check from the background thread. */
public interface PlayStoreCallback {
    /**
     * An empty list means no system app handled either intent.
     */
    void onResult(List<String> istoreInstalled);
}
