/*
 * Turns tile RemoteViews delivered through a binder host into full-screen screenshot bitmaps and
 * hands each one to the callback registered under that request id. The constructor attaches a
 * TilesHost to a data requester backed by its own background executor, and the host calls
 * updatePreview. Under the lock, updatePreview looks up the callback and component name, removing
 * them unless the update is still loading. Rendering then runs outside the lock: the views are
 * inflated into a black frame, laid out at screen size, clipped to an oval on round screens and
 * drawn into a bitmap. Counters record each request, success and failure.
 */
package com.google.android.clockwork.wcs.tiles.screenshots;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.wcs.dataproviders.DataRequester;
import com.google.android.clockwork.wcs.dataproviders.ExecutorDataRequester;
import com.google.android.clockwork.wcs.tiles.config.TileConfigurationDataItemWriter$2$$ExternalSyntheticLambda0;
import com.google.android.clockwork.wcs.tiles.dataproviders.TilesDataRequester;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import dagger.Lazy;

/** Manages screenshots of Tiles, not caching anything. */
public final class NoCacheTileScreenshotStore implements TileScreenshotStore {
    private final Context context;
    public final DataRequester dataRequester;
    public final MetadataPreviewProvider previewProvider;
    private final Lazy eventLogger;
    public final Lazy tileConfigurationStore;
    /**
     * Pending callbacks and component names, both keyed by request id and read or changed in this
     * class only while holding lock.
     */
    public final SparseArray callbacks;
    public final SparseArray componentNames;
    public final int screenWidth;
    public final int screenHeight;
    private final int specWidth;
    private final int specHeight;
    public final Object lock;
    public int currentId;

    public NoCacheTileScreenshotStore(Context context, IExecutors executors,
                                      TilesDataRequester tilesDataRequester, MetadataPreviewProvider previewProvider, Lazy eventLogger,
                                      Lazy tileConfigurationStore) {
        // Tile data requests are queued onto a dedicated single-thread background executor.
        DataRequester dataRequester = new ExecutorDataRequester(tilesDataRequester,
                executors.newSingleThreadBackgroundExecutor("TileScreenshotDataRequester"));
        this.callbacks = new SparseArray();
        this.componentNames = new SparseArray();
        this.lock = new Object();
        this.currentId = Integer.MIN_VALUE;
        this.context = context;
        this.dataRequester = dataRequester;
        this.previewProvider = previewProvider;
        Preconditions.checkNotNull(eventLogger);
        this.eventLogger = eventLogger;
        Preconditions.checkNotNull(tileConfigurationStore);
        this.tileConfigurationStore = tileConfigurationStore;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the root frame to measure at the full screen size, whatever its
        // content asks for.
        specWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        specHeight = View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY);
        // Registered last, once every field that the host's calls read has been assigned.
        dataRequester.setManagerBinder(new NoCacheTileScreenshotStore$TilesHost(this));
    }

    /**
     * Example: a loading update renders a screenshot but leaves the id registered. The final
     * update, with updateIsLoading false, renders again and clears the id. Updates for unknown or
     * already cleared ids do nothing.
     */
    public final void updatePreview(int id, RemoteViews remoteViews, boolean updateIsLoading) {
        TileConfigurationDataItemWriter$2$$ExternalSyntheticLambda0 callback;
        ComponentName componentName;
        Bitmap screenshot;
        synchronized (lock) {
            callback = (TileConfigurationDataItemWriter$2$$ExternalSyntheticLambda0) callbacks.get(id);
            componentName = (ComponentName) componentNames.get(id);
            if (!updateIsLoading) {
                callbacks.remove(id);
                componentNames.remove(id);
            }
        }
        if (callback != null && componentName != null) {
            // For a non-loading update the entries are already removed, so null views end the
            // request without calling back.
            if (remoteViews == null) {
                return;
            }
            ((CwEventLogger) eventLogger.get()).incrementCounter(Counter.WEAR_HOME_TILE_SCREENSHOT_REQUEST);
            try {
                ViewGroup viewGroup = new FrameLayout(context);
                int specWidth = this.specWidth;
                int specHeight = this.specHeight;
                int screenWidth = this.screenWidth;
                int screenHeight = this.screenHeight;
                StrictMode.VmPolicy previousPolicy = null;
                // When CwStrictMode is on, inflation runs under an empty VmPolicy. The finally
                // block restores the earlier policy even if apply throws.
                if (CwStrictMode.ENABLED) {
                    previousPolicy = StrictMode.getVmPolicy();
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                }
                View view;
                try {
                    view = remoteViews.apply(viewGroup.getContext(), viewGroup);
                } finally {
                    if (CwStrictMode.ENABLED && previousPolicy != null) {
                        StrictMode.setVmPolicy(previousPolicy);
                    }
                }
                viewGroup.removeAllViews();
                viewGroup.setBackgroundColor(Color.BLACK);
                // -1 is MATCH_PARENT, so the tile view fills the frame.
                viewGroup.addView(view, -1, -1);
                viewGroup.measure(specWidth, specHeight);
                // Laid out at the measured size, which the EXACTLY specs make the screen size.
                viewGroup.layout(0, 0, viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight());
                // A new ARGB_8888 bitmap starts fully transparent, so pixels outside the clip stay
                // transparent.
                screenshot =
                        Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                Context viewContext = viewGroup.getContext();
                if (viewContext
                        .getResources()
                        .getConfiguration()
                        .isScreenRound()) {
                    // The border drawable is set as a foreground, so it is drawn over the tile
                    // content.
                    viewGroup.setForeground(
                            viewGroup.getContext().getDrawable(R.drawable.tile_screenshot_border_round));
                    Path clipPath = new Path();
                    // The oval spans the whole bitmap. For example, a 454x454 screen gives a
                    // circle of diameter 454, which hides the square corners.
                    clipPath.addOval(
                            0.0f, 0.0f, (float) screenWidth, (float) screenHeight, Path.Direction.CW);
                    canvas.clipPath(clipPath);
                } else {
                    viewGroup.setForeground(
                            viewGroup.getContext().getDrawable(R.drawable.tile_screenshot_border_square));
                }
                viewGroup.draw(canvas);
            } catch (Exception e) {
                ((CwEventLogger) eventLogger.get()).incrementCounter(Counter.WEAR_HOME_TILE_SCREENSHOT_FAIL);
                // Any exception while inflating, laying out or drawing counts as a failure and
                // skips the callback.
                LogUtil.logE("NoCacheTSStore", e, "failure while generating preview");
                return;
            }
            ((CwEventLogger) eventLogger.get()).incrementCounter(Counter.WEAR_HOME_TILE_SCREENSHOT_SUCCESS);
            // Called outside the lock, and only after drawing has completed.
            callback.onPreviewLoaded(componentName, screenshot);
        }
    }
}
