package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Helps a location tile once its location permission is granted: asks the tiles host to update
 * every tile of the provider, with the broadcast TileUpdateRequestReceiver handles.
 */
public final class LocationTileHelper {
    private final Context context;
    private final ComponentName providerComponent;

    public LocationTileHelper(Context context, ComponentName providerComponent) {
        this.context = context;
        this.providerComponent = providerComponent;
    }

    public final void onPermissionGranted() {
        // The pending intent only proves the sender's identity: the receiver checks that its
        // creator owns the provider's package.
        PendingIntent identity = PendingIntent.getActivity(context, 0, new Intent(""),
                PendingIntent.FLAG_IMMUTABLE);
        context.sendBroadcast(
                new Intent("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL")
                        .setPackage(context.getPackageName())
                        .putExtra("android.support.wearable.tiles.EXTRA_PENDING_INTENT", identity)
                        .putExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT",
                                providerComponent));
    }
}
