/*
 * Receives play and pause broadcasts and forwards each one to the listener the manager reports as
 * the top item, dropping the broadcast when there is none.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MediaActionReceiver extends BroadcastReceiver {
    final MediaControlManager manager;

    public MediaActionReceiver(MediaControlManager mediaControlManager) {
        this.manager = mediaControlManager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The top item is looked up for each broadcast, so the action reaches whichever item is on
        // top when it arrives.
        MediaActionListener2 topItemInfo = this.manager.getTopItemInfo();
        if (topItemInfo == null) {
            return;
        }
        LogUtil.debugFormat("MediaControlManager", "%s - %s", MediaEvent.MEDIA_MANAGER_RECEIVED_MEDIA_ACTION_BROADCAST, intent.getAction());
        String action = intent.getAction();
        // Only the PAUSE and PLAY action strings trigger a call; any other action returns without
        // effect.
        switch (action) {
            case "com.google.android.clockwork.home.mediacontrol.PAUSE":
                topItemInfo.onPause();
                return;
            case "com.google.android.clockwork.home.mediacontrol.PLAY":
                topItemInfo.onPlay();
                return;
            default:
                return;
        }
    }
}
