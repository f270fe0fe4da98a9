/*
 * Runnable that applies a boolean flag to a target, with the effect chosen by a kind id. Kind 1
 * records the flag as the overlay's started state and notifies its listener only on a change. Kind
 * 7 passes the flag to a media controls presenter. Any other kind ends an activity session, first
 * stopping it and flushing pending work when the flag is set. The constructors differ only in the
 * target type, and run casts to the type its kind needs, so kind and constructor must agree.
 */
package unnamed;

import com.google.android.clockwork.api.common.mediacontrols.MediaControlsApi;
import com.google.protobuf.Protobuf;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.CodedOutputStream;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;
import java.util.regex.Pattern;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.Wearable;

/**
 * The DeferredAction kinds that no existing class constructs (1, 7 and the default session
 * logging) and whose types are declared nowhere, with their constructors (split from it). Out of
 * the build.
 */
public final class DeferredActionOrphans implements Runnable {
    private final int kind;
    public final Object target;
    public final boolean flag;

    public final void run()
    {
        switch (kind) {
            default:
                ActivitySessionLogger session;

                // With the flag set the session is marked stopped, and the scheduler is flushed
                // then reset only when the pending count is above zero; with zero pending nothing
                // is flushed.
                if (this.flag) {
                    session = ((ActivityHolderOwner) this.target).session;
                    session.stopped = true;
                    if (session.pendingCount > 0L) {
                        SessionScheduler scheduler = session.scheduler;
                        scheduler.flush();
                        scheduler.reset();
                    }
                }
                // Read again from the owner and deactivated whatever the flag is.
                session = ((ActivityHolderOwner) this.target).session;
                session.active = false;
                return;

            case 1:
                CcwState state;
                boolean active;
                OverlayHost overlay;
                boolean old;

                state = (CcwState) this.target;
                active = this.flag;
                AppInitializer.ensureInitialized();
                overlay = state.overlay;
                // The old value is kept so the listener hears only transitions: running twice with
                // true notifies once.
                old = overlay.started;
                overlay.started = active;
                if (old != active) {
                    ((CcfListener) overlay.second).onStateChanged(active);
                }
                return;

            case 7:
                MediaControlsFragment fragment;

                fragment = (MediaControlsFragment) this.target;
                fragment.presenter.setActive(this.flag);
                return;
        }
    }

    public DeferredActionOrphans(MediaControlsFragment mediaControlsFragment, boolean z, int kind)
    {
        this.kind = kind;
        this.target = mediaControlsFragment;
        this.flag = z;
    }

    public DeferredActionOrphans(CcwState ccwState, boolean z, int kind)
    {
        this.kind = kind;
        this.target = ccwState;
        this.flag = z;
    }

    public DeferredActionOrphans(TilesBackendDataController tilesBackendDataController, boolean z, int kind)
    {
        this.kind = kind;
        this.target = tilesBackendDataController;
        this.flag = z;
    }

    public DeferredActionOrphans(ActivityHolderOwner settingsCheckController, boolean z, int kind)
    {
        this.kind = kind;
        this.target = settingsCheckController;
        this.flag = z;
    }
}
