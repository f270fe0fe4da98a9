/*
 * Converts a support-library watch face decomposition into the clockwork format and hands it to
 * WatchFaceSupport, drawing complications into bitmaps itself. sendWatchFace builds one
 * ComplicationSlot per complication component, each with its own ComplicationDrawable and update
 * task, then sends the static components with per-slot placeholders and a captured background.
 * updateComplication stores data and flags the slot; postToHandler then re-renders flagged slots
 * through appendComplication, as one image or as a strip of future frames stepped by a number
 * component. Methods here change shared state while holding the reentrant monitor on lock, and
 * onInteractiveStart resets that state for the next send.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.decomposition.ColorNumberComponent;
import android.support.wearable.watchface.decomposition.ComplicationComponent;
import android.support.wearable.watchface.decomposition.CustomFontComponent;
import android.support.wearable.watchface.decomposition.DateTimeComponent;
import android.support.wearable.watchface.decomposition.FontComponent;
import android.support.wearable.watchface.decomposition.GlyphDescriptor;
import android.support.wearable.watchface.decomposition.ImageComponent;
import android.support.wearable.watchface.decomposition.KerningPair;
import android.support.wearable.watchface.decomposition.NumberComponent;
import android.util.SparseArray;
import android.view.View;

import androidx.wear.ambient.AmbientMode;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ComplicationDecomposer implements WatchFaceCallbacks {

    private final Activity activity;
    public final WatchFaceSupport watchFace;
    public final ViewIconCapturer layout;
    private final BurnInProtector burnInProvider;

    /**
     * Monitor the methods here hold while reading or changing slots, stored data and flags; the
     * nested synchronized blocks work because Java monitors are reentrant, for example onStop
     * calling onInteractiveStart.
     */
    public final Object lock = new Object();
    /**
     * Slots keyed by watch face complication id, rebuilt by sendWatchFace and emptied by
     * onInteractiveStart; lookups by id in buildDecomposition, createDigitsComponents and
     * appendComplication assume the id has a slot.
     */
    public final SparseArray<ComplicationSlot> complications = new SparseArray<>();
    public AmbientMode.AmbientController ambientController;
    public boolean ambient;
    /**
     * Holds the update tasks in its tasks map; newTask registers one, and sendWatchFace and
     * onInteractiveStart dispose and remove them.
     */
    private final ImageResourceLoader tickerManager;
    /**
     * View-driven task created lazily by attachView and set back to null by onInteractiveStart;
     * postToHandler sets its time when the background is dirty.
     */
    private AmbientUpdateTask ticker;
    /**
     * Captured-view image built in buildDecomposition and resent by postToHandler while
     * backgroundDirty is set.
     */
    public ImageComponent backgroundImage;
    /**
     * When true, postToHandler resends backgroundImage and then clears the flag;
     * onInteractiveStart clears it too.
     */
    public boolean backgroundDirty;
    /**
     * Set when replaceComponents sends; while it is true and supportsBurnInProtection returns
     * true, sendWatchFace does nothing.
     */
    public boolean decompositionSent;
    /**
     * True once sendWatchFace has sent a decomposition; it gates onInteractiveStop, attachView and
     * postToHandler, and isLowBitMode reports it.
     */
    private boolean active;
    /**
     * Its getCreatedAt value serves as the current time in onInteractiveStop, attachView and
     * postToHandler.
     */
    public final ElapsedTimes clock;
    private final Rect tempBounds = new Rect();
    private final Paint layerPaint;
    /**
     * Latest data per complication id, kept even when no slot exists so sendWatchFace can apply it
     * to a newly built slot; onStart clears it.
     */
    private final SparseArray<ComplicationData> complicationData = new SparseArray<>();
    /**
     * Maps component bounds to pixel Rects in a frame covering the host's width and height.
     */
    private final Shim boundsMapper;
    /**
     * Set when the ticker must be reseeded from the clock at the next attachView; set again by
     * onInteractiveStart and by attachView(null).
     */
    private boolean needsTimeUpdate = true;

    /**
     * Fails fast with NullPointerException when watchFace or layout is null; the host's size sets
     * the pixel frame used by boundsMapper.
     */
    public ComplicationDecomposer(Activity activity, GestureHost host, WatchFaceSupport watchFace,
            BurnInProtector burnInProvider, ViewIconCapturer layout, ElapsedTimes clock) {
        this.activity = activity;
        Preconditions.checkNotNull(watchFace);
        this.watchFace = watchFace;
        this.burnInProvider = burnInProvider;
        Preconditions.checkNotNull(layout);
        this.layout = layout;
        this.clock = clock;
        this.tickerManager = new ImageResourceLoader(activity, clock);
        // The matrix leaves red, green and blue unchanged and multiplies alpha by 255; the paint
        // is passed to saveLayer whenever a complication drawable is rendered into a bitmap.
        this.layerPaint = CustomDisplayUtil.createColorFilterPaint(new float[] {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 255, 0});
        this.boundsMapper = new Shim();
        ((Rect) this.boundsMapper.bounds).set(0, 0, host.width, host.height);
    }

    /**
     * Copies each component kind whose c() check passes, tracking in sent whether anything was
     * added. With hasTime false, as sendWatchFace passes, it also adds a placeholder image and
     * blank digits pair per complication and, if anything was added, the captured background;
     * replaceComponents passes true and gets only the copied components. Returns null when nothing
     * was added, unless the system library version is at least 15 and src.i is from 0 to 3.
     */
    private final WatchFaceDecomposition buildDecomposition(
            android.support.wearable.watchface.decomposition.WatchFaceDecomposition src,
            boolean hasTime) {
        WatchFaceDecomposition.Builder dst = new WatchFaceDecomposition.Builder();
        boolean sent = false;
        for (ImageComponent image : (List<ImageComponent>) src.getImageComponents()) {
            if (image.c()) {
                dst.addImageComponents(toImageComponent(image));
                sent = true;
            }
        }
        for (NumberComponent number : (List<NumberComponent>) src.getNumberComponents()) {
            if (number.c()) {
                dst.addNumberComponents(
                        new com.google.android.clockwork.decomposablewatchface.NumberComponent.Builder()
                                .setComponentId(number.getComponentId())
                                .setMsPerIncrement(number.getMsPerIncrement())
                                .setLowestValue(number.getLowestValue())
                                .setHighestValue(number.getHighestValue())
                                .setTimeOffsetMs(number.getTimeOffsetMs())
                                .setMinDigitsShown(number.getMinDigitsShown())
                                .setFontComponentId(number.getFontComponentId())
                                .setZOrder(number.getZOrder())
                                .setPosition(number.getPosition())
                                .build());
                sent = true;
            }
        }
        // Color numbers and date-times take their background color from the component bundle key
        // background_color.
        for (ColorNumberComponent colorNumber : (List<ColorNumberComponent>) src.c) {
            if (colorNumber.c()) {
                dst.addColorNumberComponents(
                        new com.google.android.clockwork.decomposablewatchface.ColorNumberComponent.Builder()
                                .setComponentId(colorNumber.a())
                                .setMsPerIncrement(colorNumber.k())
                                .setLowestValue(colorNumber.j())
                                .setHighestValue(colorNumber.i())
                                .setTimeOffsetMs(colorNumber.l())
                                .setMinDigitsShown(colorNumber.h())
                                .setFontComponentId(colorNumber.f())
                                .setZOrder(colorNumber.e())
                                .setPosition(colorNumber.m())
                                .setForegroundColor(colorNumber.g())
                                .setBackgroundColor(colorNumber.a.getInt("background_color"))
                                .build());
                sent = true;
            }
        }
        for (DateTimeComponent dateTime : (List<DateTimeComponent>) src.d) {
            if (dateTime.c()) {
                // The alignment comes from indexing Alignment.values() with dateTime.f(), so that
                // value must be a valid ordinal or the lookup throws
                // ArrayIndexOutOfBoundsException.
                dst.addDateTimeComponents(
                        new com.google.android.clockwork.decomposablewatchface.DateTimeComponent.Builder()
                                .setComponentId(dateTime.a())
                                .setStartTime(dateTime.i())
                                .setFontComponentId(dateTime.g())
                                .setFormat(dateTime.l())
                                .setAlignment(com.google.android.clockwork.decomposablewatchface.DateTimeComponent
                                        .Alignment.values()[dateTime.f()])
                                .setStartTime(dateTime.i())
                                .setZOrder(dateTime.e())
                                .setPosition(dateTime.k())
                                .setDimensions(dateTime.j())
                                .setForegroundColor(dateTime.h())
                                .setBackgroundColor(dateTime.a.getInt("background_color"))
                                .build());
                sent = true;
            }
        }
        for (FontComponent font : (List<FontComponent>) src.e) {
            if (font.c()) {
                dst.addFontComponents(
                        new com.google.android.clockwork.decomposablewatchface.FontComponent.Builder()
                                .setComponentId(font.getComponentId())
                                .setImage(font.getImage())
                                .setDigitCount(font.getDigitCount())
                                .build());
                sent = true;
            }
        }
        // Custom fonts are rebuilt piece by piece: glyph descriptors and kerning pairs are copied
        // with fields narrowed to short, and the metrics and size come from bundle keys.
        // Bundle.getParcelableArrayList returns null when kerning_info is absent, and size() then
        // throws.
        for (CustomFontComponent customFont : (List<CustomFontComponent>) src.f) {
            if (customFont.c()) {
                List<com.google.android.clockwork.decomposablewatchface.GlyphDescriptor> dstGlyphs =
                        new ArrayList<>();
                List<GlyphDescriptor> srcGlyphs = customFont.f();
                for (int i = 0, n = srcGlyphs.size(); i < n; i++) {
                    GlyphDescriptor glyph = srcGlyphs.get(i);
                    dstGlyphs.add(new com.google.android.clockwork.decomposablewatchface.GlyphDescriptor(
                            glyph.a, (short) glyph.b));
                }
                List<com.google.android.clockwork.decomposablewatchface.KerningPair> dstKerning =
                        new ArrayList<>();
                List<KerningPair> srcKerning = customFont.a.getParcelableArrayList("kerning_info");
                for (int i = 0, n = srcKerning.size(); i < n; i++) {
                    KerningPair kerning = srcKerning.get(i);
                    dstKerning.add(new com.google.android.clockwork.decomposablewatchface.KerningPair(
                            (short) kerning.b, (short) kerning.c, kerning.a));
                }
                Paint.FontMetrics metrics = new Paint.FontMetrics();
                metrics.ascent = customFont.a.getFloat("font_metrics_ascent");
                metrics.bottom = customFont.a.getFloat("font_metrics_bottom");
                metrics.descent = customFont.a.getFloat("font_metrics_descent");
                metrics.leading = customFont.a.getFloat("font_metrics_leading");
                metrics.top = customFont.a.getFloat("font_metrics_top");
                dst.addCustomFontComponents(
                        new com.google.android.clockwork.decomposablewatchface.CustomFontComponent.Builder()
                                .setComponentId(customFont.a())
                                .setImage(customFont.e())
                                .setFontSize(customFont.a.getFloat("font_size"))
                                .setFontMetrics(metrics)
                                .setGlyphDescriptors(dstGlyphs)
                                .setKerningPairs(dstKerning)
                                .build());
                sent = true;
            }
        }
        // Each complication is replaced by content this class controls: a resource placeholder
        // image under the slot's id, plus the blank font and number from createDigitsComponents
        // under the next two ids, the same ids postToHandler later fills through
        // appendComplication.
        if (!hasTime) {
            for (ComplicationComponent complication : (List<ComplicationComponent>) src.getComplicationComponents()) {
                if (!complication.c()) {
                    continue;
                }
                int id = complication.getWatchFaceComplicationId();
                com.google.android.clockwork.decomposablewatchface.ImageComponent placeholder;
                synchronized (lock) {
                    // complications.get(id) relies on sendWatchFace having built the slot for this
                    // id first; with no slot it returns null and reading slotId throws
                    // NullPointerException.
                    placeholder = new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder()
                            .setComponentId(complications.get(id).slotId)
                            .setImage(Icon.createWithResource(activity, R.drawable.image_right))
                            .setBounds(complication.getBounds())
                            .setZOrder(complication.getZOrder())
                            .build();
                }
                dst.addImageComponents(placeholder);
                TaggedComponent digits = createDigitsComponents(complication);
                dst.addFontComponents(
                        (com.google.android.clockwork.decomposablewatchface.FontComponent) digits.component);
                dst.addNumberComponents(
                        (com.google.android.clockwork.decomposablewatchface.NumberComponent) digits.tag);
                sent = true;
            }
            // The background is added only on this hasTime=false path and only when some other
            // component was added.
            if (sent) {
                synchronized (lock) {
                    // Highest z-order among image, number and complication components that pass
                    // c(), starting from 0; the background goes one above it, so z-orders 2, 5 and
                    // 3 give the background 6.
                    int maxZOrder = 0;
                    for (ImageComponent component : (List<ImageComponent>) src.getImageComponents()) {
                        if (component.c()) {
                            maxZOrder = Math.max(maxZOrder, component.getZOrder());
                        }
                    }
                    for (NumberComponent component : (List<NumberComponent>) src.getNumberComponents()) {
                        if (component.c()) {
                            maxZOrder = Math.max(maxZOrder, component.getZOrder());
                        }
                    }
                    for (ComplicationComponent component : (List<ComplicationComponent>) src.getComplicationComponents()) {
                        if (component.c()) {
                            maxZOrder = Math.max(maxZOrder, component.getZOrder());
                        }
                    }

                    // The captured view is drawn above every other component
                    layout.capture(null);
                    ImageComponent.Builder background = new ImageComponent.Builder();
                    background.f(layout.icon);
                    background.e(layout.bounds);
                    background.d(maxZOrder + 1);
                    background.c(100000);
                    // Kept in backgroundImage so postToHandler can resend it while backgroundDirty
                    // is set.
                    backgroundImage = (ImageComponent) background.a();
                    ImageComponent image = backgroundImage;
                    Preconditions.checkNotNull(image);
                    dst.addImageComponents(toImageComponent(image));
                }
            }
        }
        // From library version 15, a color format from 0 to 3 is set and forces a result even when
        // no component was added; out-of-range values are left unset. Below 15 the format is not
        // set at all.
        if (ClockworkSystemLib.version() >= 15) {
            int colorFormat = src.i;
            if (0 <= colorFormat && colorFormat < 4) {
                dst.setColorFormat(src.i);
            } else if (!sent) {
                return null;
            }
        } else if (!sent) {
            return null;
        }
        return dst.build();
    }

    /**
     * Builds a font and number pair that shows nothing: the font is a cleared 1x2 bitmap declared
     * as two digits, and the number counts 0 to 1 once a day at the complication's top-left. The
     * font takes slotId+2 and the number slotId+1, so slot 100100 gives 100102 and 100101, the ids
     * appendComplication uses for its frame strip. The timestamp 0 is not read by either caller.
     */
    private final TaggedComponent createDigitsComponents(ComplicationComponent remove) {
        int id = remove.getWatchFaceComplicationId();
        synchronized (lock) {
            ComplicationSlot slot = complications.get(id);
            id = slot.slotId;
            RectF bounds = remove.getBounds();
            Bitmap bitmap = Bitmap.createBitmap(1, 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Clearing leaves every pixel fully transparent, so both digit cells render as
            // nothing.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            return new TaggedComponent(
                    new com.google.android.clockwork.decomposablewatchface.FontComponent.Builder()
                            .setComponentId(id + 2)
                            .setImage(Icon.createWithBitmap(bitmap))
                            .setDigitCount(2)
                            .build(),
                    new com.google.android.clockwork.decomposablewatchface.NumberComponent.Builder()
                            .setComponentId(id + 1)
                            .setZOrder(remove.getZOrder())
                            .setFontComponentId(id + 2)
                            .setMsPerIncrement(TimeUnit.DAYS.toMillis(1))
                            .setLowestValue(0)
                            .setHighestValue(1)
                            .setPosition(new PointF(bounds.left, bounds.top))
                            .setTimeOffsetMs(0)
                            .setMinDigitsShown(0)
                            .build(),
                    0);
        }
    }

    /**
     * Returns Long.MAX_VALUE for null or time-independent data; otherwise the earliest next change
     * among the four texts, but never before the next minute boundary. Example: at 125000 ms with
     * a text changing at 130000, the minimum is 130000 and the result is max(130000, 180000) =
     * 180000. When every text is null the minimum stays Long.MAX_VALUE and so does the result.
     */
    private static long nextUpdateTime(ComplicationData data, long timeMillis) {
        if (data == null || !data.isTimeDependent()) {
            return Long.MAX_VALUE;
        }
        long result = Long.MAX_VALUE;
        result = nextTextChangeTime(data.getShortText(), result, timeMillis);
        result = nextTextChangeTime(data.getLongText(), result, timeMillis);
        result = nextTextChangeTime(data.getShortTitle(), result, timeMillis);
        result = nextTextChangeTime(data.getLongTitle(), result, timeMillis);
        return Math.max(result, nextMinuteBoundary(timeMillis));
    }

    /**
     * Folds one text into the running minimum; a null text leaves lowerBound unchanged.
     */
    private static long nextTextChangeTime(ComplicationText text, long lowerBound,
            long timeMillis) {
        if (text == null) {
            return lowerBound;
        }
        return Math.min(lowerBound, text.getNextChangeTime(timeMillis));
    }

    /**
     * Rounds up to the next whole minute strictly after timeMillis: 125000 gives 180000, and
     * 120000 also gives 180000.
     */
    private static long nextMinuteBoundary(long timeMillis) {
        return (timeMillis / TimeUnit.MINUTES.toMillis(1) + 1) * TimeUnit.MINUTES.toMillis(1);
    }

    /**
     * Schedules the slot's task at its data's next update time counted from timeMillis; when the
     * data is missing or time-independent nothing is scheduled and the task keeps whatever time it
     * had.
     */
    private final void scheduleNextUpdate(ComplicationSlot slot, long timeMillis) {
        synchronized (lock) {
            int id = slot.component.getWatchFaceComplicationId();
            long nextUpdateTime = nextUpdateTime(complicationData.get(id), timeMillis);
            if (nextUpdateTime < Long.MAX_VALUE) {
                slot.listener.setTime(nextUpdateTime);
                slot.listener.schedule();
            }
        }
    }

    /**
     * Drops stored data so stale values are not applied to slots built by the next sendWatchFace.
     */
    @Override
    public final void onStart() {
        synchronized (lock) {
            complicationData.clear();
        }
    }

    /**
     * Queues ClearWatchFaceTask on the WatchFaceSupport executor, then resets local state through
     * onInteractiveStart.
     */
    @Override
    public final void onStop() {
        synchronized (lock) {
            WatchFaceSupport support = watchFace;
            ((Executor) support.executor).execute(new ClearWatchFaceTask(support));
            onInteractiveStart();
        }
    }

    /**
     * Only unregisters the loader's broadcast receiver; Context.unregisterReceiver throws
     * IllegalArgumentException if that receiver is not registered.
     */
    @Override
    public final void onAmbientEnter() {
        synchronized (lock) {
            ImageResourceLoader loader = tickerManager;
            ((Context) loader.context).unregisterReceiver((BroadcastReceiver) loader.receiver);
        }
    }

    /**
     * Clears the ambient flag and disables the loader; postToHandler sets both the other way.
     */
    @Override
    public final void onAmbientExit() {
        synchronized (lock) {
            ambient = false;
            tickerManager.setEnabled(false);
        }
    }

    /**
     * Returns to the unsent state: slots, background and active flag are cleared, and every task
     * the loader holds is disposed and removed. The tasks are first copied into an ImmutableList
     * so the loop walks a fixed snapshot while entries leave the map.
     */
    @Override
    public final void onInteractiveStart() {
        synchronized (lock) {
            complications.clear();
            backgroundDirty = false;
            backgroundImage = null;
            active = false;
            ImageResourceLoader loader = tickerManager;
            List tasks = ImmutableList.copyOf(((ConcurrentHashMap) loader.tasks).values());
            for (int i = 0, n = tasks.size(); i < n; i++) {
                AmbientUpdateTask task = (AmbientUpdateTask) tasks.get(i);
                task.dispose();
                ((ConcurrentHashMap) loader.tasks).remove(task.taskId);
            }
            ticker = null;
            // Makes attachView seed the next ticker's time from the clock.
            needsTimeUpdate = true;
        }
    }

    /**
     * After a send, pushes the clock's time into each slot's task and flushes it; does nothing
     * while active is false.
     */
    @Override
    public final void onInteractiveStop() {
        synchronized (lock) {
            if (!active) {
                return;
            }
            long timeMillis = clock.getCreatedAt();
            for (int i = 0; i < complications.size(); i++) {
                ComplicationSlot slot = complications.valueAt(i);
                slot.listener.setTime(timeMillis);
                slot.listener.flush();
            }
        }
    }

    /**
     * Rebuilds the slots from the decomposition's complication components and sends the full
     * decomposition with flag false. When burn-in protection is supported and replaceComponents
     * has already sent, nothing happens and cb is not used; when buildDecomposition returns null,
     * onStop runs instead and cb is not used either.
     */
    @Override
    public final void sendWatchFace(android.support.wearable.watchface.decomposition.WatchFaceDecomposition decomposition,
            BooleanCallback cb) {
        synchronized (lock) {
            if (!(supportsBurnInProtection() && decompositionSent)) {
                synchronized (lock) {
                    // Tasks of the old slots are disposed before complications.clear(), while
                    // their listeners can still be reached.
                    for (int i = 0; i < complications.size(); i++) {
                        ComplicationSlot slot = complications.valueAt(i);
                        if (slot.listener != null) {
                            AmbientUpdateTask task = (AmbientUpdateTask) ((ConcurrentHashMap) tickerManager.tasks)
                                    .remove(slot.listener.taskId);
                            if (task != null) {
                                task.dispose();
                            }
                        }
                    }
                    complications.clear();
                    // Slot ids start at 100100 and step by 100, so each slot's image, number and
                    // font use id, id+1 and id+2; the first three slots start at 100100, 100200
                    // and 100300.
                    int i = 100100;
                    for (ComplicationComponent c : (List<ComplicationComponent>) decomposition.getComplicationComponents()) {
                        if (c.c()) {
                            ComplicationDrawable complication = c.getComplicationDrawable();
                            if (complication == null) {
                                complication = new ComplicationDrawable();
                            } else {
                                // Each slot gets its own copy of a supplied drawable, or a new
                                // one, so the context, mode and bounds set below leave the
                                // component's drawable untouched.
                                complication = new ComplicationDrawable(complication);
                            }
                            complication.setContext(activity);
                            // Ambient rendering is on unless the component bundle sets
                            // render_complications_as_active; low-bit ambient follows
                            // decomposition.i being 0.
                            complication.setInAmbientMode(!c.a.getBoolean("render_complications_as_active"));
                            complication.setLowBitAmbient(decomposition.i == 0);
                            complication.setBurnInProtection(burnInProvider.isProtecting());
                            // Mapped to pixels and moved to the origin because appendComplication
                            // renders the drawable into its own bitmap of that pixel size; a
                            // mapped Rect (40, 60, 140, 110) becomes (0, 0, 100, 50).
                            boundsMapper.mapRect(c.getBounds(), tempBounds);
                            tempBounds.offset(-tempBounds.left, -tempBounds.top);
                            complication.setBounds(tempBounds);

                            ComplicationSlot slot = new ComplicationSlot(c, complication, i);

                            int id = c.getWatchFaceComplicationId();
                            slot.callback = new DrawableInvalidationCallback(this, id);
                            slot.drawable.setCallback(slot.callback);
                            // Data that arrived before this slot existed is applied now and flags
                            // the slot for the next postToHandler.
                            ComplicationData data = complicationData.get(id);
                            if (data != null) {
                                slot.drawable.setComplicationData(data);
                                slot.active = true;
                            }

                            // Each slot gets its own task from the loader, built with 16, where
                            // attachView's ticker uses 15.
                            slot.listener = tickerManager.newTask(new DecomposerTickTask(this, slot, 16));
                            complications.put(id, slot);
                            i += 100;
                        }
                    }
                }
                // Must run after the slots are built, since the placeholders read each slot's id.
                WatchFaceDecomposition dst = buildDecomposition(decomposition, false);
                if (dst != null) {
                    watchFace.startDecompositionTaskWithFlag(dst, false, cb);
                    active = true;
                    return;
                }
                onStop();
            }
        }
    }

    /**
     * Sends only the copied components, without complication placeholders or background, as a task
     * with flag true. Where burn-in protection is supported, state is first reset through onStop,
     * and setting decompositionSent then blocks later sendWatchFace calls. A null build sends
     * nothing and leaves decompositionSent as it was.
     */
    @Override
    public final void replaceComponents(android.support.wearable.watchface.decomposition.WatchFaceDecomposition decomposition) {
        synchronized (lock) {
            WatchFaceDecomposition dst = buildDecomposition(decomposition, true);
            if (dst != null) {
                if (supportsBurnInProtection()) {
                    onStop();
                }
                decompositionSent = true;
                watchFace.startDecompositionTaskWithFlag(dst, true, new DecompositionResultCallback(this));
            }
        }
    }

    /**
     * Stores data under id and flags the matching slot so the next postToHandler re-renders it;
     * data of type 7 or 8 is dropped and the previous value stays. Data for an id without a slot
     * is still stored for the next sendWatchFace.
     */
    @Override
    public final void updateComplication(int id, ComplicationData data) {
        synchronized (lock) {
            if (data.getType() == 7 || data.getType() == 8) {
                return;
            }
            complicationData.put(id, data);
            ComplicationSlot slot = complications.get(id);
            if (slot != null) {
                slot.drawable.setComplicationData(data);
                slot.active = true;
            }
        }
    }

    /**
     * A null view unschedules the ticker and requests a reseed. A non-null view does nothing until
     * a decomposition is sent; then the ticker is created once, seeded with the clock's time the
     * first time after a reset, and refreshed on every call.
     */
    @Override
    public final void attachView(View view) {
        synchronized (lock) {
            if (view == null) {
                if (ticker != null) {
                    ticker.unschedule();
                }
                needsTimeUpdate = true;
            } else if (active) {
                if (ticker == null) {
                    ticker = tickerManager.newTask(new DecomposerTickTask(this, view, 15));
                }
                if (needsTimeUpdate) {
                    ticker.setTime(clock.getCreatedAt());
                    needsTimeUpdate = false;
                }
                ticker.refresh();
            }
        }
    }

    /**
     * Sends an incremental update while a decomposition is active and returns true; otherwise
     * returns false without running cb. Flagged slots are re-rendered and a dirty background is
     * resent; when neither applies, cb runs at once and nothing is sent, else cb is wrapped in
     * ToggleCallback and passed with the task.
     */
    @Override
    public final boolean postToHandler(Runnable cb) {
        synchronized (lock) {
            if (active) {
                ambient = true;
                tickerManager.setEnabled(true);
                long timeMillis = clock.getCreatedAt();
                long minuteBoundary = nextMinuteBoundary(timeMillis);
                WatchFaceDecomposition.Builder dst = new WatchFaceDecomposition.Builder();
                boolean anyComplicationsChanged = false;
                for (int i = 0; i < complications.size(); i++) {
                    ComplicationSlot slot = complications.valueAt(i);
                    // Set before appendComplication so scheduleNextUpdate can replace it with the
                    // data's own next update time; a slot not re-rendered keeps the minute
                    // boundary.
                    slot.listener.setTime(minuteBoundary);
                    if (slot.active) {
                        appendComplication(dst, slot, timeMillis);
                        anyComplicationsChanged = true;
                    }
                }
                // A dirty background forces a send even when no slot changed.
                if (backgroundDirty) {
                    ticker.setTime(minuteBoundary);
                    ImageComponent background = backgroundImage;
                    Preconditions.checkNotNull(background);
                    dst.addImageComponents(toImageComponent(background));
                    backgroundDirty = false;
                } else if (!anyComplicationsChanged) {
                    if (cb != null) {
                        cb.run();
                    }
                    return true;
                }
                watchFace.startDecompositionTask(dst.build(),
                        cb == null ? null : new ToggleCallback(cb, 3));
                return true;
            }
        }
        return false;
    }

    /**
     * Adds one slot's current rendering to dst. Time-dependent data whose next update times form a
     * regular series is pre-rendered as a strip of frames shown by a number component; otherwise
     * the drawable is rendered once at timeMillis into an image, with a blank digits pair filling
     * the number and font ids. Either way the slot's task is rescheduled and its flag cleared.
     */
    public final void appendComplication(WatchFaceDecomposition.Builder dst, ComplicationSlot slot,
            long timeMillis) {
        TaggedComponent digitsComponent;
        synchronized (lock) {
            ComplicationData data = complicationData.get(slot.component.getWatchFaceComplicationId());
            if (data == null || !data.isTimeDependent()) {
                digitsComponent = null;
            } else {
                synchronized (lock) {
                    boolean valid;
                    ComplicationComponent component = slot.component;
                    ComplicationData _data = complicationData.get(component.getWatchFaceComplicationId());
                    // timeline[0] is the present and timeline[1..5] the following update times;
                    // each step must be finite, strictly later, and have the data active at the
                    // previous time. The first failure at index i sets j = i - 1, and if none
                    // fails j stays 5, so j counts the valid entries after timeline[0].
                    int i = 1;
                    int j = 5;
                    // Collect upcoming update times while they keep advancing and the data stays active
                    long[] timeline = new long[j + 1];
                    timeline[0] = timeMillis;
                    while (i <= j) {
                        timeline[i] = nextUpdateTime(_data, timeline[i - 1]);
                        valid = timeline[i] < Long.MAX_VALUE
                                && timeline[i] > timeline[i - 1]
                                && _data.isActiveAt(timeline[i - 1]);
                        if (valid) {
                            ++i;
                        } else {
                            j = i - 1;
                            break;
                        }
                    }
                    // Fewer than three future update times is too short for a strip, so one image
                    // is sent.
                    if (j < 3) {
                        digitsComponent = null;
                    } else {
                        // The stride comes from the second step because the first, from now to the
                        // next update, may be partial. At 125000 with a per-minute text, timeline
                        // is 125000, 180000, 240000, 300000, 360000, 420000 and the stride is
                        // 60000.
                        long stride = timeline[2] - timeline[1];
                        // A stride of a day or more falls back to a single image.
                        if (stride >= TimeUnit.DAYS.toMillis(1)) {
                            digitsComponent = null;
                        } else {
                            // Cuts the series at the first irregular step: a step longer than the
                            // stride, or shorter than it anywhere but the first or last position,
                            // sets j to the count of steps before it. In the example the first
                            // step is 55000, allowed as first, and the rest are 60000, so j stays
                            // 5.
                            for (i = 1; i <= j; i++) {
                                if (timeline[i] - timeline[i - 1] > stride
                                        || timeline[i] - timeline[i - 1] < stride
                                        && i != 1 && i != j) {
                                    j = i - 1;
                                    break;
                                }
                            }
                            if (j < 3) {
                                digitsComponent = null;
                            } else {
                                RectF bounds = component.getBounds();
                                boundsMapper.mapRect(bounds, tempBounds);
                                int width = tempBounds.width();
                                int height = tempBounds.height();
                                // Each frame is drawn into a bitmap of the pixel bounds and
                                // stacked into a strip j frames tall; with j = 5 and 100x50 bounds
                                // the strip is 100x250.
                                Bitmap currentBitmap = Bitmap.createBitmap(width, height,
                                        Bitmap.Config.ARGB_8888);
                                Bitmap digitsBitmap = Bitmap.createBitmap(width, height * j,
                                        Bitmap.Config.ARGB_8888);
                                Canvas currentCanvas = new Canvas(currentBitmap);
                                Canvas digitsCanvas = new Canvas(digitsBitmap);
                                digitsCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                // Frame i renders the drawable at timeline[i] and lands at y = i *
                                // height, so row 0 shows the present; the scratch bitmap is
                                // cleared before each frame.
                                for (i = 0; i < j; i++) {
                                    currentCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                                    currentCanvas.saveLayer(null, layerPaint);
                                    slot.drawable.draw(currentCanvas, timeline[i]);
                                    currentCanvas.restore();
                                    digitsCanvas.drawBitmap(currentBitmap, 0, i * height, null);
                                }
                                currentBitmap.recycle();
                                // Start of the stride interval holding timeMillis, timeline[1] -
                                // stride, in local time: in the example 120000 plus the default
                                // zone's offset at that instant. Its negation becomes the number's
                                // time offset.
                                long localTime0 = timeline[1] - stride + TimeZone.getDefault()
                                        .getOffset(timeline[1] - stride);
                                // The font holds the j frames as digits and the number steps from
                                // 0 to j - 1 once per stride at the complication's top-left, under
                                // slotId+2 and slotId+1. The timestamp is timeline[j - 1], the
                                // last frame's time, which later drives the next update: 360000 in
                                // the example, giving 420000.
                                digitsComponent = new TaggedComponent(
                                        new com.google.android.clockwork.decomposablewatchface.FontComponent.Builder()
                                                .setComponentId(slot.slotId + 2)
                                                .setImage(Icon.createWithBitmap(digitsBitmap))
                                                .setDigitCount(j)
                                                .build(),
                                        new com.google.android.clockwork.decomposablewatchface.NumberComponent.Builder()
                                                .setComponentId(slot.slotId + 1)
                                                .setZOrder(component.getZOrder())
                                                .setFontComponentId(slot.slotId + 2)
                                                .setMsPerIncrement(stride)
                                                .setLowestValue(0)
                                                .setHighestValue(j - 1)
                                                .setPosition(new PointF(bounds.left, bounds.top))
                                                .setTimeOffsetMs(-localTime0)
                                                .setMinDigitsShown(0)
                                                .build(),
                                        timeline[j - 1]);
                            }
                        }
                    }
                }
            }
            if (digitsComponent != null) {
                dst.addFontComponents(
                        (com.google.android.clockwork.decomposablewatchface.FontComponent) digitsComponent.component);
                dst.addNumberComponents(
                        (com.google.android.clockwork.decomposablewatchface.NumberComponent) digitsComponent.tag);
                ComplicationComponent component = slot.component;
                int id = component.getWatchFaceComplicationId();
                com.google.android.clockwork.decomposablewatchface.ImageComponent image;
                synchronized (lock) {
                    // While the strip shows the frames, the slot's image id carries a transparent
                    // 1x1 bitmap.
                    Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                    new Canvas(emptyBitmap).drawColor(0, PorterDuff.Mode.CLEAR);
                    Icon emptyIcon = Icon.createWithBitmap(emptyBitmap);
                    RectF bounds = component.getBounds();
                    boundsMapper.mapRect(bounds, tempBounds);
                    // Shrink the bounds to a single screen pixel
                    bounds.right = bounds.left + bounds.width() / tempBounds.width();
                    bounds.bottom = bounds.top + bounds.height() / tempBounds.height();
                    image = new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder()
                            .setComponentId(complications.get(id).slotId)
                            .setImage(emptyIcon)
                            .setBounds(bounds)
                            .setZOrder(component.getZOrder())
                            .build();
                }
                dst.addImageComponents(image);
                scheduleNextUpdate(slot, digitsComponent.timestamp);
            } else {
                // No strip: the blank digits pair keeps the slot's number and font ids present but
                // empty, and the drawable is rendered once at timeMillis into a bitmap of the
                // pixel bounds, sent under the slot's id with the full bounds.
                TaggedComponent digits = createDigitsComponents(slot.component);
                dst.addFontComponents(
                        (com.google.android.clockwork.decomposablewatchface.FontComponent) digits.component);
                dst.addNumberComponents(
                        (com.google.android.clockwork.decomposablewatchface.NumberComponent) digits.tag);
                com.google.android.clockwork.decomposablewatchface.ImageComponent image;
                synchronized (lock) {
                    ComplicationComponent component = slot.component;
                    boundsMapper.mapRect(component.getBounds(), tempBounds);
                    Bitmap bitmap = Bitmap.createBitmap(tempBounds.width(), tempBounds.height(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    ComplicationDrawable drawable = slot.drawable;
                    canvas.saveLayer(null, layerPaint);
                    drawable.draw(canvas, timeMillis);
                    canvas.restore();
                    image = new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder()
                            .setComponentId(slot.slotId)
                            .setImage(Icon.createWithBitmap(bitmap))
                            .setBounds(component.getBounds())
                            .setZOrder(component.getZOrder())
                            .build();
                }
                dst.addImageComponents(image);
                // Rescheduling from timeMillis still sets the task for the next change of
                // time-dependent data, even though only one frame was sent.
                scheduleNextUpdate(slot, timeMillis);
            }
            // Cleared after rendering so postToHandler skips this slot until updateComplication or
            // sendWatchFace flags it again.
            slot.active = false;
        }
    }

    /**
     * Copies an image component field by field, including the rotation settings: degrees per day,
     * pivot, offset degrees and degrees per step.
     */
    public static com.google.android.clockwork.decomposablewatchface.ImageComponent toImageComponent(
            android.support.wearable.watchface.decomposition.ImageComponent src) {
        return new com.google.android.clockwork.decomposablewatchface.ImageComponent.Builder()
                .setComponentId(src.getComponentId())
                .setImage(src.getImage())
                .setBounds(src.getBounds())
                .setZOrder(src.getZOrder())
                .setDegreesPerDay(src.getDegreesPerDay())
                .setPivot(src.getPivot())
                .setOffsetDegrees(src.getOffsetDegrees())
                .setDegreesPerStep(src.getDegreesPerStep())
                .build();
    }

    @Override
    public final boolean isAmbient() {
        synchronized (lock) {
            return ambient;
        }
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    /**
     * Reports the active flag, which is true once sendWatchFace has sent a decomposition.
     */
    @Override
    public final boolean isLowBitMode() {
        synchronized (lock) {
            return active;
        }
    }

    /**
     * True only on system library versions below 13; it decides whether replaceComponents resets
     * state and whether sendWatchFace is skipped after a replace.
     */
    @Override
    public final boolean supportsBurnInProtection() {
        return ClockworkSystemLib.version() < 13;
    }

    @Override
    public final int[] getBurnInOffsets() {
        return new int[]{0};
    }

    @Override
    public final void setAmbientController(AmbientMode.AmbientController controller) {
        // Stored under lock; this class's methods do not read it.
        synchronized (lock) {
            ambientController = controller;
        }
    }
}
