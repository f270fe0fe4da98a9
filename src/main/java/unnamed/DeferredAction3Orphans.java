/*
 * Runs one deferred action picked by taskId, where target is the object acted on and argument is
 * its input. For taskId 10 it broadcasts the stored intent through the status bar adapter's
 * context; any other taskId returns without effect.
 */
package unnamed;

import com.google.android.gms.wearable.CapabilityInfo;

import androidx.wear.watchface.ContentDescriptionLabel;


import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.support.wearable.watchface.WatchFaceStyle;
import android.support.wearable.watchface.decomposition.ImageComponent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.home.events.ContentDescriptionLabelsEvent;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * The DeferredAction3 task that no existing class constructs (10), with its constructor, whose
 * parameter types are declared nowhere in this package (split from it); 3 and 4, the tile
 * carousel's, went back to DeferredAction3 (CarouselButtonListener constructs them). Out of the
 * build.
 */
public final class DeferredAction3Orphans
    implements Runnable {
    /**
     * Picks the branch in run, and the value must match the constructor used, because target is
     * cast by that branch.
     */
    private final int taskId;
    /**
     * The second constructor argument: the intent sent for taskId 10, or the tile move request.
     */
    public final Object argument;
    /**
     * A task built with the carousel constructor but taskId 10 would fail this cast with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.taskId) {
            case 10:
                StatusBarAdapter statusBarAdapter = (StatusBarAdapter) this.target;
                // The broadcast is sent on whatever thread runs this Runnable.
                statusBarAdapter.context.sendBroadcast((Intent) this.argument);
                return;
        }
    }

    public DeferredAction3Orphans(StatusBarAdapter statusBarAdapter, Intent intent, int i) {
        this.taskId = i;
        this.target = statusBarAdapter;
        this.argument = intent;
    }

    public DeferredAction3Orphans(TileCarouselController tileCarouselController, TileMoveRequest tileBounds, int i) {
        this.taskId = i;
        this.target = tileCarouselController;
        this.argument = tileBounds;
    }
}
