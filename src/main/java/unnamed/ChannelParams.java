package unnamed;

import android.content.ContentValues;
import android.os.Bundle;

/**
 * Builds the arguments for reading and updating one package's channel state through a provider.
 */
public final class ChannelParams {

    /**
     * Creates ContentValues for a channel update request.
     *
     * @param packageName package name of the app.
     * @param isBlocked   whether the channel is blocked.
     */
    public static ContentValues buildChannelUpdateValues(String packageName, boolean isBlocked) {
        // Both keys are always set, even when packageName is null.
        ContentValues values = new ContentValues();
        values.put("channel_u_package", packageName);
        values.put("channel_u_block", isBlocked);
        return values;
    }

    /**
     * Builds the query arguments for a channel query.
     *
     * @param packageName package name of the app.
     */
    public static Bundle buildChannelQueryBundle(String packageName) {
        Bundle queryArgs = new Bundle();
        queryArgs.putString("channel_q_package", packageName);
        return queryArgs;
    }
}
