/*
 * Serves three unrelated roles through the same Object fields, and each method works only on an
 * instance built by the matching constructor. With a MediaButtonState and a MediaControlBackend,
 * it handles playback, volume and custom actions, keeping the primary and secondary custom action
 * names in currentItem and currentTask. With a MultiTargetHolder, it runs a queue of StatusRecord
 * items one at a time, handing each to the setup service's connection. The Set and RouteState
 * constructor only stores its arguments.
 */
package unnamed;

import androidx.wear.ambient.AmbientMode;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.libraries.wear.wcs.contract.media.CustomActionData;
import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

import java.util.ArrayList;
import java.util.Set;

public final class MediaInteractionController {
    public final Object controller;
    public final Object queue;
    public Object currentItem;
    public Object currentTask;
    public MediaInteractionController(MultiTargetHolder controller) {
        super();
        // In queue mode nothing is running at first; currentItem and currentTask stay null until
        // processQueue starts an item.
        this.queue = new ArrayList();
        this.currentItem = null;
        this.currentTask = null;
        this.controller = controller;
    }

    public MediaInteractionController(MediaButtonState mediaButtonState, MediaControlBackend mediaControlBackend) {
        super();
        // Empty strings stand for no custom action.
        this.currentItem = "";
        this.currentTask = "";
        this.queue = mediaButtonState;
        this.controller = mediaControlBackend;
    }

    public MediaInteractionController(Set items, RouteState routeState) {
        super();
        this.queue = items;
        this.controller = routeState;
    }

    public final void volumeDown() {
        LogUtil.debugFormat("MediaInteractCallback", "%s", new Object[]{MediaActivityEvent.MEDIA_INTERACTION_VOLUME_DOWN});
        ((MediaControlBackend) this.controller).mediaDispatcher.performUiAction(MediaControlAction.VOLUME_UP_ALT);
    }

    public final void volumeUp() {
        LogUtil.debugFormat("MediaInteractCallback", "%s", new Object[]{MediaActivityEvent.MEDIA_INTERACTION_VOLUME_UP});
        ((MediaControlBackend) this.controller).mediaDispatcher.performUiAction(MediaControlAction.VOLUME_DOWN_ALT);
    }

    final void updateCustomActions(MediaSessionInfo mediaSessionInfo) {
        if(mediaSessionInfo == null) {
            this.setPrimaryCustomAction(null);
            this.setSecondaryCustomAction(null);
            return;
        }

        // Action 0 feeds the primary slot (currentItem) and action 1 the secondary slot
        // (currentTask); a null session clears both to empty strings.
        this.setPrimaryCustomAction(mediaSessionInfo.getCustomActionAt(0));
        this.setSecondaryCustomAction(mediaSessionInfo.getCustomActionAt(1));
    }

    private void setSecondaryCustomAction(CustomActionData customActionData) {
        String action;
        if(customActionData != null) {
            action = customActionData.action();
        }
        else {
            action = "";
        }

        this.currentTask = action;
    }

    private void setPrimaryCustomAction(CustomActionData customActionData) {
        String action;
        if(customActionData != null) {
            action = customActionData.action();
        }
        else {
            action = "";
        }

        this.currentItem = action;
    }

    public final boolean togglePlayPause() {
        LogUtil.debugFormat("MediaInteractCallback", "%s", new Object[]{MediaActivityEvent.MEDIA_INTERACTION_PLAY_PAUSE});
        // playbackMode is 1-based: 0 throws NullPointerException, 2 sends PLAY, 3 sends PAUSE, and
        // any other value logs and returns false. For example, playbackMode 3 gives stateIndex 2
        // and pauses.
        int playState = ((MediaButtonState) this.queue).playbackMode;
        int stateIndex = playState - 1;
        if(playState == 0) {
            throw null;
        }

        switch(stateIndex) {
            case 1: {
                ((MediaControlBackend) this.controller).mediaDispatcher.performUiAction(MediaControlAction.PLAY);
                return true;
            }
            case 2: {
                ((MediaControlBackend) this.controller).mediaDispatcher.performUiAction(MediaControlAction.PAUSE);
                return true;
            }
        }

        LogUtil.error("MediaInteractCallback", "attempting to toggle play pause with unknown current play state");
        return false;
    }

    /**
     * Callers pass true once the running item is done. The head is then removed if it equals
     * currentItem, which must be set whenever the queue is not empty, and the slot is freed.
     */
    public final void processQueue(boolean hasFinishedProcessing) {
        if(hasFinishedProcessing) {
            if(!((ArrayList) this.queue).isEmpty()) {
                if(((StatusRecord) this.currentItem).equals(((ArrayList) this.queue).get(0))) {
                    ((ArrayList) this.queue).remove(0);
                }
            }

            this.currentItem = null;
            this.currentTask = null;
        }

        // Only one item runs at a time.
        if(this.currentItem != null) {
            return;
        }

        while(!((ArrayList) this.queue).isEmpty()) {
            if(this.currentItem != null) {
                return;
            }

            StatusRecord item = (StatusRecord) ((ArrayList) this.queue).get(0);
            // Only type 1 items get a FetchConnectionInfoTask; the rest are removed without
            // running.
            FetchConnectionInfoTask task = item.type != 1 ? null : new FetchConnectionInfoTask();
            if(task != null) {
                this.currentItem = item;
                this.currentTask = task;
                Connection connection = ((SetupService) ((MultiTargetHolder) this.controller).a).connection;
                // With no connection, the item still becomes current and waits for the next
                // processQueue(true).
                if(connection != null) {
                    DefaultConnection defaultConnection = (DefaultConnection) connection;
                    DefaultConnection.log("[id:%d] addTask - %s", new Object[]{defaultConnection.id, task});
                    defaultConnection.pendingTasks.add(task);
                    defaultConnection.processNextTask();
                }

                // The loop's currentItem check then ends the call, leaving the item at the head.
                // For example, with queue [type 2, type 1], the first item is dropped and the
                // second starts.
                continue;
            }

            // Items without a matching task are dropped.
            ((ArrayList) this.queue).remove(item);
        }
    }
}
