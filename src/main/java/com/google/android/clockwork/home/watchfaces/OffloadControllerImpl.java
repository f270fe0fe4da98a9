/*
 * Converts a watch face decomposition into the ambient form sent through SidekickManagerAsync, and
 * keeps complication and status overlay components current while offloaded. sendDecomposition
 * builds per-complication state and sends the full set; enterAmbient then sends replacements for
 * the complications and overlay that changed. Time-dependent complications are pre-rendered into a
 * strip of rows stepped by a number component; other complications are sent as one bitmap, and an
 * AmbientUpdateScheduler task re-renders it at the next change. Mutable state is guarded by lock,
 * which drawable callbacks and scheduler tasks also take. Once enterTWM sends a decomposition,
 * sendDecomposition does nothing until that send reports failure.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.decomposition.ComplicationComponent;
import android.support.wearable.watchface.decomposition.ImageComponent;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.support.wearable.watchface.decompositionface.CoordConverter;
import android.util.SparseArray;
import android.view.View;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.decomposablewatchface.FontComponent;
import com.google.android.clockwork.decomposablewatchface.NumberComponent;
import com.google.android.clockwork.settings.BurnInConfig;
import com.google.android.clockwork.settings.DefaultBurnInConfig;
import com.google.android.clockwork.sidekick.SidekickManager;
import com.google.android.wearable.app.R;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

public final class OffloadControllerImpl implements OffloadController {
    /**
     * Built lazily per context through offloadControllerForContext, which returns either this
     * class or an empty controller.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(OffloadControllerImpl::offloadControllerForContext, "OffloadControllerImpl");

    /**
     * Scratch rect for pixel conversions; every use of it happens while lock is held.
     */
    private final Rect workingRect;
    private final BurnInConfig burnInConfig;
    private final Context context;
    private final AmbientUpdateScheduler updateScheduler;
    /**
     * Guards the mutable fields; it is also taken by drawable callbacks, scheduler tasks and the
     * TWM send callback.
     */
    public final Object lock;
    public final SidekickManagerAsync sidekickManager;
    public final OffscreenRenderer offscreenRenderer;
    /**
     * Keyed by watch face complication id; rebuilt by initializeComplications and emptied by
     * invalidateDecomposition.
     */
    public final SparseArray<OffloadControllerImpl$Complication> complications;
    /**
     * Latest data per watch face complication id; kept across invalidateDecomposition so a rebuilt
     * complication gets its data back.
     */
    private final SparseArray<ComplicationData> complicationDatas;
    private final CoordConverter coordConverter;
    public final MonotoneClock clock;
    public ImageComponent overlayComponent;
    private AmbientUpdateScheduler$Task overlayUpdateTask;
    /**
     * Most rows a time-dependent strip may hold; strips need at least 3.
     */
    private int complicationStripSize;
    /**
     * True between enterAmbient with a sent decomposition and exitAmbient; tasks send replacements
     * only while it is set.
     */
    public boolean inAmbientOffload;
    /**
     * Set when the overlay was re-rendered but not yet sent; enterAmbient sends it and clears the
     * flag.
     */
    public boolean overlayRedraw;
    /**
     * True once a normal decomposition was sent; gates ambient entry, overlay updates and
     * time-dependent invalidation.
     */
    private boolean sentDecomposition;
    /**
     * Set while a TWM decomposition is in effect; reset when its send reports that it was not set.
     */
    public boolean receivedTwmDecomposition;
    public OffloadController$TwmCancelListener twmCancelListener;

    private OffloadControllerImpl(Context context, SidekickManagerAsync sidekickManager, ScreenConfiguration screenConfiguration,
            BurnInConfig burnInConfig, OffscreenRenderer offscreenRenderer, MonotoneClock clock, MinimalHandler handler) {
        this.workingRect = new Rect();
        this.lock = new Object();
        this.complications = new SparseArray<>();
        this.complicationDatas = new SparseArray<>();
        this.complicationStripSize = 5;
        this.context = context;
        this.sidekickManager = (SidekickManagerAsync) Preconditions.checkNotNull(sidekickManager);
        this.burnInConfig = burnInConfig;
        this.offscreenRenderer = (OffscreenRenderer) Preconditions.checkNotNull(offscreenRenderer);
        this.clock = clock;
        this.updateScheduler = new AmbientUpdateScheduler(clock, handler);
        this.coordConverter = new CoordConverter();
        int width = screenConfiguration.widthPx;
        int height = screenConfiguration.heightPx;
        // Pixel bounds span the whole screen, so proportional component bounds convert to screen
        // pixels.
        this.coordConverter.mPixelBounds.set(0, 0, width, height);
    }

    /**
     * Complication state is rebuilt first because convertAmbientDecomposition looks up each
     * complication's component id in that map. When nothing is kept for ambient, the sidekick copy
     * and local state are cleared instead.
     */
    public final void sendDecomposition(WatchFaceDecomposition decomposition, SidekickManagerAsync$Callback prevCallback) {
        synchronized (lock) {
            // While a TWM decomposition is in effect, normal decompositions are dropped.
            if (receivedTwmDecomposition) {
                return;
            }
            initializeComplications(decomposition);
            com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition ambientDecomposition = convertAmbientDecomposition(decomposition,
                    false);
            if (ambientDecomposition != null) {
                sidekickManager.sendWatchFace(ambientDecomposition, false, prevCallback);
                sentDecomposition = true;
            } else {
                clearDecomposition();
            }
        }
    }

    /**
     * Sends a decomposition without complications or overlay after clearing the normal one. If the
     * send reports it was not set, the flag is reset and the listener's controller stops TWM,
     * requests a new decomposition and shows the watch face again. If nothing converts, no state
     * changes.
     */
    public final void enterTWM(WatchFaceDecomposition decomposition) {
        synchronized (lock) {
            com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition ambientDecomposition = convertAmbientDecomposition(decomposition, true);
            if (ambientDecomposition != null) {
                clearDecomposition();
                receivedTwmDecomposition = true;
                sidekickManager.sendWatchFace(ambientDecomposition, true, hasSet -> {
                    if (!hasSet) {
                        // Lock is taken again because this callback runs after enterTWM has
                        // returned.
                        synchronized (lock) {
                            receivedTwmDecomposition = false;
                            if (twmCancelListener != null) {
                                WatchFaceController controller = twmCancelListener.controller;
                                controller.twmStarted = false;
                                controller.sendRequestDecomposition();
                                if (controller.showingWatchFace) {
                                    controller.showWatchFace();
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    public final void clearDecomposition() {
        synchronized (lock) {
            // Clearing on the sidekick runs on the background executor, while local state is reset
            // right away.
            sidekickManager.backgroundExecutor.execute(new ClearWatchFaceRunnable(sidekickManager,
                    "SidekickManagerAsync"));
            invalidateDecomposition();
        }
    }

    /**
     * Drops local state only; complication data survives. removeCallbacksAndMessages(null) removes
     * every pending scheduler callback.
     */
    public final void invalidateDecomposition() {
        synchronized (lock) {
            complications.clear();
            overlayRedraw = false;
            overlayComponent = null;
            sentDecomposition = false;
            updateScheduler.handler.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Moves every complication's next update to the current time.
     */
    public final void invalidateTimeDependentComplications() {
        synchronized (lock) {
            if (sentDecomposition) {
                long currentTimeMs = clock.getCurrentTimeMs();
                for (int i = 0; i < complications.size(); i++) {
                    OffloadControllerImpl$Complication complication = complications.valueAt(i);
                    complication.updateTask.setNextUpdateTimeMs(currentTimeMs);
                    AmbientUpdateScheduler$Task updateTask = complication.updateTask;
                    // Only tasks that are already scheduled are run right away.
                    synchronized (updateScheduler.lock) {
                        if (updateTask.scheduled) {
                            updateTask.updateTask(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Data is stored even without a matching complication so initializeComplications can apply it
     * later; a matching drawable is updated and marked for the next enterAmbient.
     */
    public final void updateComplicationData(int watchFaceComplicationId, ComplicationData data) {
        synchronized (lock) {
            complicationDatas.put(watchFaceComplicationId, data);
            OffloadControllerImpl$Complication complication = complications.get(watchFaceComplicationId);
            if (complication != null) {
                complication.drawable.setComplicationData(data);
                complication.needsDraw = true;
            }
        }
    }

    public final void clearComplicationData() {
        synchronized (lock) {
            complicationDatas.clear();
        }
    }

    /**
     * Returns false and does nothing unless a decomposition was sent. Otherwise each
     * complication's next update moves to the next minute boundary, dirty complications and a
     * pending overlay go out as one replacement, and runnable runs from the send's callback, or at
     * once when nothing changed.
     */
    public final boolean enterAmbient(Runnable runnable) {
        synchronized (lock) {
            if (sentDecomposition) {
                inAmbientOffload = true;
                updateScheduler.setInAmbientOffload(true);
                long currentTimeMs = clock.getCurrentTimeMs();
                long nextMinuteBoundary = nextMinuteBoundary(currentTimeMs);
                com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder replaceWatchFaceComponents = new com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder();
                boolean added = false;
                for (int i = 0; i < complications.size(); i++) {
                    OffloadControllerImpl$Complication complication = complications.valueAt(i);
                    complication.updateTask.setNextUpdateTimeMs(nextMinuteBoundary);
                    if (complication.needsDraw) {
                        addComplicationComponents(replaceWatchFaceComponents, complication, currentTimeMs);
                        added = true;
                    }
                }
                if (overlayRedraw) {
                    // overlayUpdateTask is non-null here because overlayRedraw is only set inside
                    // that task.
                    overlayUpdateTask.setNextUpdateTimeMs(nextMinuteBoundary);
                    com.google.android.clockwork.decomposablewatchface.ImageComponent[] imageComponentArr = new com.google.android.clockwork.decomposablewatchface.ImageComponent[1];
                    imageComponentArr[0] = convertImageComponent(overlayComponent);
                    replaceWatchFaceComponents.addImageComponents(imageComponentArr);
                    overlayRedraw = false;
                    added = true;
                }
                if (added) {
                    sidekickManager.replaceWatchFaceComponents(replaceWatchFaceComponents.build(),
                            runnable != null ? (success) -> runnable.run() : null);
                    return true;
                } else if (runnable != null) {
                    runnable.run();
                    return true;
                } else {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Earliest next change among the four texts, but never before the next minute boundary. For
     * example, at 60000 ms a text changing at 61500 gives max(61500, 120000) = 120000. Null or
     * time-independent data, or data whose four texts are all null, yields Long.MAX_VALUE, meaning
     * no update.
     */
    private static long determineNextChangeTime(ComplicationData data, long j) {
        if (data != null && data.isTimeDependent()) {
            long minChangeTime = getMinChangeTime(data.getShortText(), Long.MAX_VALUE, j);
            long minChangeTime2 = getMinChangeTime(data.getLongText(), minChangeTime, j);
            long minChangeTime3 = getMinChangeTime(data.getShortTitle(), minChangeTime2, j);
            return Math.max(getMinChangeTime(data.getLongTitle(), minChangeTime3, j),
                    nextMinuteBoundary(j));
        }
        return Long.MAX_VALUE;
    }

    /**
     * A null text leaves the running minimum unchanged.
     */
    private static long getMinChangeTime(ComplicationText text, long changeTime, long currentTime) {
        return text != null ? Math.min(changeTime, text.getNextChangeTime(
                currentTime)) : changeTime;
    }

    /**
     * Rounds down to the whole minute and adds one minute, so the result is strictly later: 90000
     * gives 120000 and 120000 gives 180000.
     */
    private static long nextMinuteBoundary(long currentTime) {
        return (1L + (currentTime / TimeUnit.MINUTES.toMillis(1L))) *
                TimeUnit.MINUTES.toMillis(1L);
    }

    /**
     * Schedules the complication's task only when its data has a finite next change time after j.
     */
    private final void scheduleComplicationUpdateIfNeeded(OffloadControllerImpl$Complication complication, long j) {
        synchronized (lock) {
            long determineNextChangeTime = determineNextChangeTime(complicationDatas.get(
                    complication.component.getWatchFaceComplicationId()), j);
            if (determineNextChangeTime < Long.MAX_VALUE) {
                complication.updateTask.setNextUpdateTimeMs(determineNextChangeTime);
                complication.updateTask.schedule();
            }
        }
    }

    /**
     * Complication state is left as is; from now on tasks only mark needsDraw.
     */
    public final void exitAmbient() {
        synchronized (lock) {
            inAmbientOffload = false;
            updateScheduler.setInAmbientOffload(false);
        }
    }

    /**
     * Read under lock so callers on other threads see the latest value.
     */
    public final boolean isInAmbientAndOffloadable() {
        boolean z;
        synchronized (lock) {
            z = inAmbientOffload;
        }
        return z;
    }

    /**
     * A null view stops overlay updates. Otherwise, once a decomposition was sent, a task is
     * created on first use. It renders the view captured in that first call and reuses the z-order
     * and id of the current overlayComponent. It sends the overlay at once when offloaded, or
     * leaves overlayRedraw set for enterAmbient.
     */
    public final void updateStatusOverlay(View view) {
        synchronized (lock) {
            if (view == null) {
                if (overlayUpdateTask != null) {
                    overlayUpdateTask.unschedule();
                }
            } else if (sentDecomposition) {
                if (overlayUpdateTask == null) {
                    overlayUpdateTask = updateScheduler.createTask(() -> {
                        synchronized (lock) {
                            overlayRedraw = true;
                            offscreenRenderer.render(view);
                            // Needs the overlayComponent built by convertAmbientDecomposition for
                            // its z-order and id.
                            overlayComponent = new ImageComponent.Builder().setImage(
                                    offscreenRenderer.outputImage).setBounds(offscreenRenderer.outputBounds).setZOrder(
                                    overlayComponent.getZOrder()).setComponentId(
                                    overlayComponent.getComponentId()).build();
                            if (inAmbientOffload) {
                                com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder builder = new com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder();
                                com.google.android.clockwork.decomposablewatchface.ImageComponent[] imageComponentArr = new com.google.android.clockwork.decomposablewatchface.ImageComponent[1];
                                imageComponentArr[0] = convertImageComponent(overlayComponent);
                                builder.addImageComponents(imageComponentArr);
                                sidekickManager.replaceWatchFaceComponents(builder.build(), null);
                                overlayRedraw = false;
                            }
                        }
                    });
                }
                overlayUpdateTask.updateTask(false);
            }
        }
    }

    /**
     * True only after a normal decomposition was sent and not cleared since.
     */
    public final boolean readyToOffload() {
        boolean z;
        synchronized (lock) {
            z = sentDecomposition;
        }
        return z;
    }

    public final boolean isOffloadSupported() {
        return true;
    }

    public final void setTwmCancelListener(OffloadController$TwmCancelListener twmCancelListener) {
        synchronized (lock) {
            this.twmCancelListener = twmCancelListener;
        }
    }

    /**
     * Adds exactly one font, one number and one image component, under componentId plus 2, plus 1
     * and componentId, so each replacement overwrites what was sent before. Time-dependent data
     * gets a strip with a one-pixel blank image and is rescheduled from the strip's last row.
     * Other data gets a dummy strip and a bitmap rendered at currentTimeMs, and is rescheduled
     * from now.
     */
    final void addComplicationComponents(com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder builder, OffloadControllerImpl$Complication complication,
            long currentTimeMs) {
        synchronized (lock) {
            OffloadControllerImpl$TimeDependentStrip createRenderedComplicationFontStrip;
            if (complicationDatas.get(complication.component.getWatchFaceComplicationId()) != null) {
                // Strips need at least 3 rows, so a smaller size always falls back to a single
                // render.
                if (complicationDatas.get(complication.component.getWatchFaceComplicationId()).isTimeDependent() && complicationStripSize >= 3) {
                    createRenderedComplicationFontStrip = createRenderedComplicationFontStrip(complication, currentTimeMs, complicationStripSize);
                } else {
                    createRenderedComplicationFontStrip = null;
                }
            } else {
                createRenderedComplicationFontStrip = null;
            }
            OffloadControllerImpl$TimeDependentStrip timeDependentStrip = createRenderedComplicationFontStrip;
            if (createRenderedComplicationFontStrip == null) {
                OffloadControllerImpl$TimeDependentStrip createDummyComplicationFontStrip = createDummyComplicationFontStrip(
                        complication.component);
                builder.addFontComponents(new FontComponent[]{createDummyComplicationFontStrip.fontComponent});
                builder.addNumberComponents(new NumberComponent[]{createDummyComplicationFontStrip.numberComponent});
                builder.addImageComponents(new com.google.android.clockwork.decomposablewatchface.ImageComponent[]{createRenderedComponentForComplication(complication, currentTimeMs)});
                scheduleComplicationUpdateIfNeeded(complication, currentTimeMs);
            } else {
                builder.addFontComponents(new FontComponent[]{timeDependentStrip.fontComponent});
                builder.addNumberComponents(new NumberComponent[]{timeDependentStrip.numberComponent});
                builder.addImageComponents(new com.google.android.clockwork.decomposablewatchface.ImageComponent[]{createBlankComponentForComplication(complication.component)});
                scheduleComplicationUpdateIfNeeded(complication, timeDependentStrip.lastUpdateTime);
            }
            // Cleared so enterAmbient does not resend this complication until data or a timer
            // marks it again.
            complication.needsDraw = false;
        }
    }

    /**
     * Copies each field of the support-library image component into the decomposablewatchface
     * type.
     */
    static com.google.android.clockwork.decomposablewatchface.ImageComponent convertImageComponent(ImageComponent imageComponent) {
        return new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder().setComponentId(
                imageComponent.getComponentId()).setImage(imageComponent.getImage()).setBounds(
                imageComponent.getBounds()).setZOrder(imageComponent.getZOrder()).setDegreesPerDay(
                imageComponent.getDegreesPerDay()).setPivot(imageComponent.getPivot()).setOffsetDegrees(
                imageComponent.getOffsetDegrees()).setDegreesPerStep(
                imageComponent.getDegreesPerStep()).build();
    }

    /**
     * Creates state for each complication with the lowest display-mode bit set. Image ids are
     * given in list order: 100100, 100200 and so on.
     */
    private void initializeComplications(WatchFaceDecomposition decomposition) {
        synchronized (lock) {
            complications.clear();
            // Complication component ids start at 100100 and are spaced by 100.
            int i = 100100;
            for (ComplicationComponent complicationComponent : (List<ComplicationComponent>) decomposition.complications) {
                if ((complicationComponent.getDisplayModes() & 1) != 0) {
                    ComplicationDrawable complicationDrawable = complicationComponent.getComplicationDrawable();
                    if (complicationDrawable != null) {
                        // The ambient settings below are applied to a new instance built from the
                        // component's drawable, not to the component's own drawable.
                        complicationDrawable = new ComplicationDrawable(complicationDrawable);
                    } else {
                        complicationDrawable = new ComplicationDrawable();
                    }
                    complicationDrawable.setContext(context);
                    complicationDrawable.setInAmbientMode(true);
                    complicationDrawable.setLowBitAmbient(true);
                    complicationDrawable.setBurnInProtection(burnInConfig.isProtectionEnabled());
                    coordConverter.getPixelRectFromProportional(complicationComponent.getBounds(), workingRect);
                    // The complication is drawn into its own bitmap, so its bounds move to the
                    // origin: a rect at (100,100)-(200,200) becomes (0,0)-(100,100).
                    workingRect.offset(-workingRect.left, -workingRect.top);
                    complicationDrawable.setBounds(workingRect);
                    OffloadControllerImpl$Complication complication = new OffloadControllerImpl$Complication(complicationComponent, complicationDrawable, i);
                    int watchFaceComplicationId = complicationComponent.getWatchFaceComplicationId();
                    // Routes this drawable's invalidations to this complication's update task.
                    complication.callback = new OffloadControllerImpl$ComplicationCallback(this, watchFaceComplicationId);
                    complication.drawable.setCallback(complication.callback);
                    ComplicationData complicationData = (ComplicationData) complicationDatas.get(watchFaceComplicationId);
                    if (complicationData != null) {
                        complication.drawable.setComplicationData(complicationData);
                        complication.needsDraw = true;
                    }
                    // Outside ambient the task only marks the complication for the next
                    // enterAmbient; while offloaded it rebuilds and sends the components right
                    // away.
                    complication.updateTask = updateScheduler.createTask(() -> {
                        synchronized (lock) {
                            if (!inAmbientOffload) {
                                complication.needsDraw = true;
                            } else {
                                long currentTimeMs = clock.getCurrentTimeMs();
                                com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder builder = new com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder();
                                addComplicationComponents(builder, complication, currentTimeMs);
                                sidekickManager.replaceWatchFaceComponents(builder.build(), null);
                            }
                        }
                    });
                    complications.put(watchFaceComplicationId, complication);
                    i += 100;
                }
            }
        }
    }

    /**
     * Placeholder image at the complication's id; throws if initializeComplications has not put
     * the complication in the map.
     */
    private final com.google.android.clockwork.decomposablewatchface.ImageComponent createDummyComponentForComplication(ComplicationComponent complicationComponent) {
        int watchFaceComplicationId = complicationComponent.getWatchFaceComplicationId();
        synchronized (lock) {
        return new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder().setComponentId(
        complications.get(watchFaceComplicationId).componentId).setImage(
        Icon.createWithResource(context, R.drawable.dummy)).setBounds(
        complicationComponent.getBounds()).setZOrder(
        complicationComponent.getZOrder()).build();
        }
    }

    /**
     * Transparent 1x1 image at the complication's id, used while a strip shows the content. Bounds
     * shrink to one pixel in proportional units: a width of 0.25 over 100 pixels becomes 0.0025.
     */
    private final com.google.android.clockwork.decomposablewatchface.ImageComponent createBlankComponentForComplication(ComplicationComponent complicationComponent) {
        Bitmap createBitmap;
        int watchFaceComplicationId = complicationComponent.getWatchFaceComplicationId();
        synchronized (lock) {
        int width = 1;
        int height = 1;
        createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawColor(
        0, PorterDuff.Mode.CLEAR);
        Icon createWithBitmap = Icon.createWithBitmap(createBitmap);
        RectF bounds = complicationComponent.getBounds();
        coordConverter.getPixelRectFromProportional(bounds, workingRect);
        bounds.right = bounds.left + (bounds.width() / workingRect.width());
        bounds.bottom = bounds.top + (bounds.height() / workingRect.height());
        return new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder().setComponentId(
        complications.get(watchFaceComplicationId).componentId).setImage(
        createWithBitmap).setBounds(bounds).setZOrder(
        complicationComponent.getZOrder()).build();
        }
    }

    /**
     * Transparent strip, one pixel wide and two rows high, whose number steps once a day between 0
     * and 1 at the complication's top-left. This puts the font and number ids in place with
     * nothing visible.
     */
    private final OffloadControllerImpl$TimeDependentStrip createDummyComplicationFontStrip(ComplicationComponent complicationComponent) {
        synchronized (lock) {
            int watchFaceComplicationId = complicationComponent.getWatchFaceComplicationId();
            int i = complications.get(watchFaceComplicationId).componentId;
            RectF bounds = complicationComponent.getBounds();
            Integer num = 1;
            Bitmap createBitmap = Bitmap.createBitmap(num, 2, Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawColor(0, PorterDuff.Mode.CLEAR);
            return new OffloadControllerImpl$TimeDependentStrip((new com.google.android.clockwork.decomposablewatchface.FontComponent.Builder()).setComponentId(i + 2).setImage(Icon.createWithBitmap(createBitmap)).setDigitCount(2).build(), new com.google.android.clockwork.decomposablewatchface.NumberComponent.Builder().setComponentId(i + 1).setZOrder(complicationComponent.getZOrder()).setFontComponentId(i + 2).setMsPerIncrement(TimeUnit.DAYS.toMillis(1)).setLowestValue(0L).setHighestValue(1L).setPosition(new PointF(bounds.left, bounds.top)).setTimeOffsetMs(0L).setMinDigitsShown(0).build(), 0L);
        }
    }

    /**
     * Renders the drawable at currentTimeMs into a bitmap sized to the complication's pixel
     * bounds.
     */
    private final com.google.android.clockwork.decomposablewatchface.ImageComponent createRenderedComponentForComplication(OffloadControllerImpl$Complication complication, long currentTimeMs) {
        synchronized (lock) {
            ComplicationComponent complicationComponent = complication.component;
            coordConverter.getPixelRectFromProportional(complicationComponent.getBounds(), workingRect);
            Bitmap createBitmap = Bitmap.createBitmap(workingRect.width(), workingRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            complication.drawable.draw(canvas, currentTimeMs);
            return new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder().setComponentId(complication.componentId).setImage(
                    Icon.createWithBitmap(createBitmap)).setBounds(
                    complicationComponent.getBounds()).setZOrder(
                    complicationComponent.getZOrder()).build();
        }
    }

    /**
     * Pre-renders up to count future states as rows of one tall bitmap and returns a number
     * component that advances one row every msPerIncrement. Returns null when fewer than 3 usable
     * rows exist or when the spacing is a day or longer.
     */
    private final OffloadControllerImpl$TimeDependentStrip createRenderedComplicationFontStrip(OffloadControllerImpl$Complication complication, long j, int count) {
        synchronized (lock) {
            ComplicationComponent complicationComponent = complication.component;
            ComplicationData complicationData = complicationDatas.get(complicationComponent.getWatchFaceComplicationId());
            // Index 0 is j; each later entry is the next change after the previous one.
            long[] changeTimes = new long[count + 1];
            changeTimes[0] = j;
            // Stop at the first change time that is missing, not increasing or not active.
            for (int i = 1; i <= count; i++) {
                changeTimes[i] = determineNextChangeTime(complicationData, changeTimes[i - 1]);
                // isActive is checked at the earlier end of each interval.
                if (changeTimes[i] >= Long.MAX_VALUE || changeTimes[i] <= changeTimes[i - 1] || !complicationData.isActive(changeTimes[i - 1])) {
                    count = i - 1;
                }
            }
            if (count < 3) {
                return null;
            }
            // Spacing is taken from the second interval because the first can be cut short by j.
            // For example, j=30000 with changes every minute gives 30000, 60000, 120000, 180000
            // and so on, with msPerIncrement 60000.
            long msPerIncrement = changeTimes[2] - changeTimes[1];
            if (msPerIncrement >= TimeUnit.DAYS.toMillis(1L)) {
                return null;
            }
            // Keep only evenly spaced change times; the first and the last interval may be shorter.
            for (int i = 1; i <= count; i++) {
                long j2 = changeTimes[i] - changeTimes[i - 1];
                // A longer interval always ends the strip; a shorter one ends it only when it
                // falls in the middle.
                if (j2 > msPerIncrement || (j2 < msPerIncrement && i != 1 && i != count)) {
                    count = i - 1;
                }
            }
            if (count < 3) {
                return null;
            }
            RectF bounds = complicationComponent.getBounds();
            coordConverter.getPixelRectFromProportional(bounds, workingRect);
            int width = workingRect.width();
            int height = workingRect.height();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Row k of this bitmap holds the drawable drawn at changeTimes[k], stacked from top to
            // bottom.
            Bitmap createBitmap2 = Bitmap.createBitmap(width, height * count, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Canvas canvas2 = new Canvas(createBitmap2);
            canvas2.drawColor(0, PorterDuff.Mode.CLEAR);
            for (int index = 0; index < count; index++) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                complication.drawable.draw(canvas, changeTimes[index]);
                canvas2.drawBitmap(createBitmap, 0.0f, (float) (height * index), null);
            }
            // The one-row bitmap is only scratch; the strip keeps its own bitmap.
            createBitmap.recycle();
            // Start of the first whole increment, changeTimes[1] minus msPerIncrement, plus the
            // default time zone's offset at that instant; the sum is passed negated as the time
            // offset.
            long timeZoneOffset = changeTimes[1] - msPerIncrement;
            timeZoneOffset += (long) TimeZone.getDefault().getOffset(timeZoneOffset);
            // A highest value of count-1 keeps the number within the drawn rows; lastUpdateTime is
            // the last row's time, and the next update is scheduled from it.
            return new OffloadControllerImpl$TimeDependentStrip(new com.google.android.clockwork.decomposablewatchface.FontComponent.Builder().setComponentId(complication.componentId + 2).setImage(Icon.createWithBitmap(createBitmap2)).setDigitCount(count).build(), new com.google.android.clockwork.decomposablewatchface.NumberComponent.Builder().setComponentId(complication.componentId + 1).setZOrder(complicationComponent.getZOrder()).setFontComponentId(complication.componentId + 2).setMsPerIncrement(msPerIncrement).setLowestValue(0).setHighestValue(count - 1).setPosition(new PointF(bounds.left, bounds.top)).setTimeOffsetMs(-timeZoneOffset).setMinDigitsShown(0).build(), changeTimes[count - 1]);
        }
    }

    /**
     * Copies every image, number and font with the lowest display-mode bit set. Outside TWM, each
     * such complication also gets a placeholder image and a dummy strip, and a status overlay with
     * id 100000 is placed above the highest kept image, number or complication z-order. Returns
     * null when no component was kept, in which case no overlay is built.
     */
    private final com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition convertAmbientDecomposition(WatchFaceDecomposition watchFaceDecomposition, boolean twm) {
        boolean z = false;
        com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder builder = new com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition.Builder();

        for (ImageComponent component : (List<ImageComponent>) watchFaceDecomposition.images) {
            if ((component.getDisplayModes() & 1) != 0) {
                builder.addImageComponents(new com.google.android.clockwork.decomposablewatchface.ImageComponent[]{new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder().setComponentId(
                        component.getComponentId()).setImage(component.getImage()).setBounds(
                        component.getBounds()).setZOrder(component.getZOrder()).setDegreesPerDay(
                        component.getDegreesPerDay()).setPivot(component.getPivot()).setOffsetDegrees(
                        component.getOffsetDegrees()).setDegreesPerStep(
                        component.getDegreesPerStep()).build()});
                z = true;
            }
        }

        for (android.support.wearable.watchface.decomposition.NumberComponent component : (List<android.support.wearable.watchface.decomposition.NumberComponent>) watchFaceDecomposition.numbers) {
            if ((component.getDisplayModes() & 1) != 0) {
                builder.addNumberComponents(new NumberComponent[]{new com.google.android.clockwork.decomposablewatchface.NumberComponent.Builder().setComponentId(
                        component.getComponentId()).setMsPerIncrement(
                        component.getMsPerIncrement()).setLowestValue(
                        component.getLowestValue()).setHighestValue(
                        component.getHighestValue()).setTimeOffsetMs(
                        component.getTimeOffsetMs()).setMinDigitsShown(
                        component.getMinDigitsShown()).setFontComponentId(
                        component.getFontComponentId()).setZOrder(component.getZOrder()).setPosition(
                        component.getPosition()).build()});
                z = true;
            }
        }

        for (android.support.wearable.watchface.decomposition.FontComponent component : (List<android.support.wearable.watchface.decomposition.FontComponent>) watchFaceDecomposition.fonts) {
            if ((component.getDisplayModes() & 1) != 0) {
                builder.addFontComponents(new FontComponent[]{new FontComponent.Builder().setComponentId(
                        component.getComponentId()).setImage(component.getImage()).setDigitCount(
                        component.getDigitCount()).build()});
                z = true;
            }
        }

        // TWM decompositions carry no complications and no overlay.
        if (!twm) {
            for (ComplicationComponent component : (List<ComplicationComponent>) watchFaceDecomposition.complications) {
                if ((component.getDisplayModes() & 1) != 0) {
                    builder.addImageComponents(new com.google.android.clockwork.decomposablewatchface.ImageComponent[]{createDummyComponentForComplication(component)});
                    OffloadControllerImpl$TimeDependentStrip timeDependentStrip =
                            createDummyComplicationFontStrip(component);
                    builder.addFontComponents(new FontComponent[]{timeDependentStrip.fontComponent});
                    builder.addNumberComponents(new NumberComponent[]{timeDependentStrip.numberComponent});
                    z = true;
                }
            }

            if (z) {
                synchronized (lock) {
                    int maxZOrder = 0;

                    // Fonts are left out here; they carry no z-order.
                    for (ImageComponent component : (List<ImageComponent>) watchFaceDecomposition.images) {
                        if ((component.getDisplayModes() & 1) != 0) {
                            maxZOrder = Math.max(maxZOrder, component.getZOrder());
                        }
                    }

                    for (android.support.wearable.watchface.decomposition.NumberComponent component : (List<android.support.wearable.watchface.decomposition.NumberComponent>) watchFaceDecomposition.numbers) {
                        if ((component.getDisplayModes() & 1) != 0) {
                            maxZOrder = Math.max(maxZOrder, component.getZOrder());
                        }
                    }

                    for (ComplicationComponent component : (List<ComplicationComponent>) watchFaceDecomposition.complications) {
                        if ((component.getDisplayModes() & 1) != 0) {
                            maxZOrder = Math.max(maxZOrder, component.getZOrder());
                        }
                    }

                    // The status overlay is drawn above every other ambient component.
                    offscreenRenderer.render(null);
                    // Kept in overlayComponent so updateStatusOverlay tasks reuse its z-order and
                    // id.
                    overlayComponent = (new ImageComponent.Builder()).setImage(
                            offscreenRenderer.outputImage).setBounds(offscreenRenderer.outputBounds).setZOrder(
                            maxZOrder + 1).setComponentId(100000).build();
                    builder.addImageComponents(new com.google.android.clockwork.decomposablewatchface.ImageComponent[]{convertImageComponent(overlayComponent)});
                }
            }
        }

        return z ? builder.build() : null;
    }

    /**
     * Only devices with the sidekick graphics feature and ClockworkSystemLib version 11 or later
     * get this class; all others get OffloadControllerEmpty.
     */
    static OffloadController offloadControllerForContext(Context context) {
        if (context.getPackageManager().hasSystemFeature(
                "com.google.clockwork.hardware.sidekick_graphics")) {
            if (ClockworkSystemLib.version() >= 11) {
                ScreenConfiguration screenConfiguration = (ScreenConfiguration)
                        ScreenConfiguration.INSTANCE.get(context);
                // The scheduler's handler runs on this dedicated thread, which must be started
                // before its looper is taken.
                HandlerThread handlerThread = new HandlerThread("OffloadController");
                handlerThread.start();
                return new OffloadControllerImpl(
                        context,
                        new SidekickManagerAsync(
                                new SidekickManager(),
                                ((IExecutors) Executors.INSTANCE.get(context)).getUiExecutor(),
                                ((IExecutors) Executors.INSTANCE.get(
                                        context)).getOrderedBackgroundExecutor()),
                        screenConfiguration,
                        (BurnInConfig) DefaultBurnInConfig.INSTANCE.get(context),
                        new OffscreenRenderer(screenConfiguration.widthPx,
                                screenConfiguration.heightPx),
                        (MonotoneClock) DefaultClock.INSTANCE.get(context),
                        new MinimalHandler(new Handler(handlerThread.getLooper())));
            }
            return new OffloadControllerEmpty();
        }
        return new OffloadControllerEmpty();
    }
}
