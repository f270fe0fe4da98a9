/*
 * Wraps a data item buffer as a Result, so its status comes from the buffer and release frees the
 * buffer, while the setting key is a fixed value.
 */
package unnamed;

import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

public final class FriendlyAppNamesSetting implements Result {
    public final String settingKey;
    public final DataItemBuffer statusHolder;

    public FriendlyAppNamesSetting(DataItemBuffer statusHolder) {
        // Every instance gets this same key, whatever buffer is passed in.
        this.settingKey = "friendlyappnames";
        this.statusHolder = statusHolder;
    }

    @Override
    public final Status getStatus() {
        return statusHolder.getStatus();
    }

    public final void release() {
        statusHolder.release();
    }
}
