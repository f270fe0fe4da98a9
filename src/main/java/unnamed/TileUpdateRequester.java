package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Asks the tiles host to update every tile of one provider, with the broadcast that
 * TileUpdateRequestReceiver handles.
 */
public final class TileUpdateRequester {
    private final Context context;
    private final ComponentName providerComponent;

    public TileUpdateRequester(Context context, ComponentName providerComponent) {
        this.context = context;
        this.providerComponent = providerComponent;
    }

    /** The update request; the pending intent in it proves the sender's package to the receiver. */
    public final Intent getBroadcastIntent() {
        // Immutable: it is only read for its creator, and API 31+ requires a mutability flag.
        PendingIntent identity =
                PendingIntent.getActivity(context, 0, new Intent(""), PendingIntent.FLAG_IMMUTABLE);
        return new Intent("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL")
                .setPackage(context.getPackageName())
                .putExtra("android.support.wearable.tiles.EXTRA_PENDING_INTENT", identity)
                .putExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT", providerComponent);
    }

    public final void requestUpdate() {
        context.sendBroadcast(getBroadcastIntent());
    }
}
