/*
 * Finds a tile by id and pushes new RemoteViews into every host the tile is shown in, running as a
 * Runnable. run first searches the controller's tile list under that list's lock. If no tile
 * matches, it checks the controller's Jovi tile, and if that doesn't match either it does nothing.
 * For each contents entry whose renderer is a RemoteViewsAttacher, it may detach everything,
 * stores the new views on the attacher, and then updates each attachment. An attachment whose
 * layout id matches is reapplied in place; otherwise the layout is inflated afresh and replaces
 * the group's children. Failures are caught and logged per attachment.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;

import java.util.Collection;
import java.util.List;

/** Runnable that applies updated RemoteViews to the tile with the given id. */
public final class RemoteViewsUpdater implements Runnable {

    public final TilesController controller;
    public final int tileId;
    /**
     * When true, attachments are detached before the new views are applied, the same as for a full
     * update.
     */
    public final boolean forceRefresh;
    /**
     * Carries the new RemoteViews and whether this is a full update.
     */
    public final WcsTileData remoteViewsData;

    @Override
    public void run() {
        TileState tileState = null;

        // controller.tiles is a synchronized list, so iterating it requires holding its own
        // monitor; the first tile with a matching id wins.
        synchronized (controller.tiles) {
            for (TileState state : (List<TileState>) controller.tiles) {
                if (state.id == tileId) {
                    tileState = state;
                    break;
                }
            }
        }

        // The Jovi tile is kept outside the list, so an id not found in the list is checked
        // against it.
        if (tileState == null) {
            tileState =
                    controller.joviTile != null && controller.joviTile.id == tileId
                            ? controller.joviTile
                            : null;
        }

        // An unknown id drops the update without logging.
        if (tileState == null) {
            return;
        }

        for (AttachableDrawable tileContents :
                (Collection<AttachableDrawable>) tileState.contents.values()) {
            Attachable renderer = tileContents.attachable;
            if (renderer == null) {
                LogUtil.warn(
                        "TilesController", "No renderer for tile " + String.valueOf(tileContents));
                continue;
            }
            // Only RemoteViewsAttacher renderers can take this data; any other renderer is skipped
            // with a warning.
            if (!(renderer instanceof RemoteViewsAttacher)) {
                LogUtil.warn(
                        "TilesController",
                        "onUpdateRemoteViews called on non-RemoteViews tile "
                                + String.valueOf(tileContents));
                continue;
            }

            RemoteViewsAttacher attacher = (RemoteViewsAttacher) renderer;
            // A forced refresh or a full update clears the existing attachments through detachAll
            // before the new views are applied.
            if (forceRefresh || remoteViewsData.isFullUpdate()) {
                attacher.detachAll();
            }

            // A null RemoteViews leaves the attacher's stored views and all of its attachments as
            // they were.
            if (remoteViewsData.getRemoteViews() != null) {
                attacher.views = remoteViewsData.getRemoteViews();

                // loop over each attachment point and try to apply the tile now
                for (AttachedGroup attachedGroup :
                        (Collection<AttachedGroup>) attacher.attachments.values()) {
                    // Each group reads its views from its own owner attacher.
                    RemoteViewsAttacher owner = attachedGroup.owner;
                    RemoteViews newRemoteViews = owner.views;
                    // Groups whose owner has no views yet are skipped.
                    if (newRemoteViews == null) {
                        continue;
                    }

                    if (attachedGroup.view == null && RemoteViewsAttacher.ANIMATES_ON_R) {
                        View animationsManager =
                                (View) owner.pool.acquire();
                        if (animationsManager != null) {
                            // Reset the attachment so the views are applied from scratch.
                            attachedGroup.view = null;
                            attachedGroup.index = 0;
                            attachedGroup.group.removeAllViews();
                            if (attachedGroup.view != null) {
                                attachedGroup.group.addView(attachedGroup.view);
                            }
                        }
                    }

                    try {
                        boolean reapplied = false;
                        // Fast path: index holds the layout id last inflated into this group (set
                        // below), so a matching id lets the views be reapplied onto the existing
                        // tree without inflating again.
                        if (attachedGroup.view != null
                                && attachedGroup.index == newRemoteViews.getLayoutId()) {
                            try {
                                // Same layout, just re-apply it.
                                Context context = attachedGroup.group.getContext();
                                View view = attachedGroup.view;
                                NullChecks.checkNotNull(view);
                                newRemoteViews.reapply(context, view);
                                reapplied = true;
                            } catch (RuntimeException e) {
                                LogUtil.warnWithThrowable(
                                        "RemoteViewsTileRenderer",
                                        e,
                                        "Cannot reapply remote views for tile,"
                                                + " try refreshing the tile entirely");
                            }
                        }

                        // Inflates a new view tree and makes it the group's only child at
                        // MATCH_PARENT size (-1, -1). It then records the layout id for the next
                        // fast-path check.
                        if (!reapplied) {
                            // load the tile as is
                            LogUtil.debug(
                                    "RemoteViewsTileRenderer",
                                    "Loading tile data with its layouts");
                            attachedGroup.view =
                                    newRemoteViews.apply(
                                            attachedGroup.group.getContext(),
                                            attachedGroup.group);
                            // Children are removed only after apply returns, so an apply that
                            // throws leaves the old view in the group.
                            attachedGroup.group.removeAllViews();
                            ViewGroup group = attachedGroup.group;
                            View view = attachedGroup.view;
                            NullChecks.checkNotNull(view);
                            group.addView(view, -1, -1);
                            attachedGroup.index = newRemoteViews.getLayoutId();
                        }

                        // can safely ignore null
                        View view = attachedGroup.view;
                        // Both paths reach this point, so auto-start animations begin after a
                        // reapply as well as after a fresh inflate.
                        if (view instanceof ViewGroup) {
                            // autostart any animations we have
                            RemoteViewsAttacher.startAutoStartAnimations((ViewGroup) view);
                        }
                    } catch (RuntimeException e) {
                        // Errors are caught per group, so the remaining groups and tiles are still
                        // updated.
                        LogUtil.errorWithThrowable(
                                "RemoteViewsTileRenderer",
                                e,
                                "Could not apply RemoteViews for " + newRemoteViews.getPackage());
                    }
                }
            }
        }
    }

    /**
     * Captures everything run needs; no work is done until run is called.
     */
    public RemoteViewsUpdater(
            TilesController controller,
            int tileId,
            boolean forceRefresh,
            WcsTileData remoteViewsData) {
        this.controller = controller;
        this.tileId = tileId;
        this.forceRefresh = forceRefresh;
        this.remoteViewsData = remoteViewsData;
    }
}
