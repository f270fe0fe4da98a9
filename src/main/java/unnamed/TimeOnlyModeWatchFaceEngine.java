/*
 * Draws a plain watch face: a theme background, the time centred without an AM/PM marker, the date
 * just below it, and an error-tinted icon near the top. onCreate builds the paints, time format,
 * background colour and icon, and registers a battery receiver; onSurfaceChanged places the icon;
 * onDraw lays everything out each frame. onTimeTick and becoming visible force a redraw, and
 * onDestroy unregisters the receiver. onCreate must run before onSurfaceChanged and onDraw,
 * because they use the fields it sets.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.wearable.watchface.WatchFaceStyle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.SurfaceHolder;

import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeWatchFace;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeOnlyModeWatchFaceEngine extends CanvasEngineBase {
    public Drawable icon;
    private int backgroundColor;
    private final BroadcastReceiver batteryReceiver;
    private Paint datePaint;
    private Rect dateBounds;
    private int dateOffset;
    private Paint timePaint;
    private Rect timeBounds;
    private SimpleDateFormat timeFormat;
    final TimeOnlyModeWatchFace watchFace;

    public TimeOnlyModeWatchFaceEngine(TimeOnlyModeWatchFace timeOnlyModeWatchFace) {
        super(timeOnlyModeWatchFace);
        this.watchFace = timeOnlyModeWatchFace;
        this.batteryReceiver = new TimeOnlyModeBatteryReceiver(this);
    }

    /**
     * Builds an anti-aliased paint from the given text style, using the TextStyleAttrs.ATTRIBUTES
     * indices 3 for colour, 0 for size and 10 for font. If no font resource resolves, a typeface
     * is created from the attribute's family name string. The TypedArray is recycled on both the
     * normal and the throwing path.
     */
    private static final Paint createTextPaint(Context context, int i) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, TextStyleAttrs.ATTRIBUTES);
        try {
            paint.setColor(obtainStyledAttributes.getColor(3, -1));
            // Falls back to 29 px when the style gives no size.
            paint.setTextSize(obtainStyledAttributes.getDimensionPixelSize(0, 29));
            Typeface font = obtainStyledAttributes.getFont(10);
            if (font == null) {
                font = Typeface.create(obtainStyledAttributes.getString(10), 0);
            }
            paint.setTypeface(font);
            obtainStyledAttributes.recycle();
            return paint;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, Rect rect) {
        Date date = new Date();
        canvas.drawColor(this.backgroundColor);
        String format = this.timeFormat.format(date);
        this.timePaint.getTextBounds(format, 0, format.length(), this.timeBounds);
        // Centres the time's bounds on the surface. The bounds' top is negative above the
        // baseline, so with the centre at (200, 200) and bounds from (0, −40) to (100, 0), the
        // text is drawn at x = 150 and baseline 220, and its box spans 180–220.
        canvas.drawText(format, rect.exactCenterX() - this.timeBounds.exactCenterX(), rect.exactCenterY() - this.timeBounds.exactCenterY(), this.timePaint);
        String formatDateTime = DateUtils.formatDateTime(this.watchFace, date.getTime(), 524306);
        this.datePaint.getTextBounds(formatDateTime, 0, formatDateTime.length(), this.dateBounds);
        // The date baseline sits below the time baseline by the date's bounds height plus
        // dateOffset, and it is centred horizontally the same way as the time.
        canvas.drawText(formatDateTime, rect.exactCenterX() - this.dateBounds.exactCenterX(), (rect.exactCenterY() - this.timeBounds.exactCenterY()) + this.dateBounds.height() + this.dateOffset, this.datePaint);
        // Drawn last, so the icon sits over the text, at the bounds set in onSurfaceChanged.
        this.icon.draw(canvas);
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideStatusBar", true);
        // The extras bundle asks for the status bar to be hidden.
        setWatchFaceStyle(new WatchFaceStyle(new ComponentName(this.watchFace, this.watchFace.getClass()), 4, 0, -1, false, false, false, bundle));
        // Attributes are resolved through the device-default theme, so the background and text
        // colours follow it.
        Context contextThemeWrapper = new ContextThemeWrapper(this.watchFace, android.R.style.Theme_DeviceDefault);
        TypedArray obtainStyledAttributes = contextThemeWrapper.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        try {
            this.backgroundColor = obtainStyledAttributes.getColor(0, -16777216);
        } finally {
            obtainStyledAttributes.recycle();
        }
        this.timePaint = createTextPaint(contextThemeWrapper, R.style.TimeOnlyTextStyle);
        this.timeBounds = new Rect();
        Locale locale = Locale.getDefault();
        // Time pattern without the AM/PM marker.
        String pattern = TimeFormatPatterns.getBestTimePattern(DateFormat.is24HourFormat(this.watchFace), locale).replace("a", "").trim();
        this.timeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        this.datePaint = createTextPaint(contextThemeWrapper, R.style.TimeOnlyTextStyle_Small);
        this.dateBounds = new Rect();
        this.dateOffset = this.watchFace.getResources().getDimensionPixelOffset(R.dimen.time_only_watchface_date_margin_top);
        // Uses the same drawable resource and error tint as the dialog icon built in
        // ModeHandlerAdapter. The tint is applied only if the drawable loads.
        Drawable drawable = this.watchFace.getDrawable(R.drawable.quantum_ic_close_gm_grey_24);
        this.icon = drawable;
        if (drawable != null) {
            drawable.mutate();
            TypedArray obtainStyledAttributes2 = this.watchFace.obtainStyledAttributes(new int[]{android.R.attr.colorError});
            try {
                this.icon.setTint(obtainStyledAttributes2.getColor(0, -65536));
            } finally {
                obtainStyledAttributes2.recycle();
            }
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        // Paired with the unregisterReceiver in onDestroy.
        this.watchFace.registerReceiver(this.batteryReceiver, intentFilter);
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        this.timePaint.getTextBounds("00:00", 0, 5, this.timeBounds);
        int intrinsicWidth = this.icon.getIntrinsicWidth();
        int intrinsicHeight = this.icon.getIntrinsicHeight();
        // i2 and i3 are the surface width and height. The icon is centred horizontally with its
        // top at a tenth of the height; a 400×400 surface with a 24 px icon gives bounds (188, 40,
        // 212, 64).
        int i4 = (i2 - intrinsicWidth) / 2;
        int i5 = i3 / 10;
        this.icon.setBounds(i4, i5, i4 + intrinsicWidth, i5 + intrinsicHeight);
    }

    @Override
    public final void onTimeTick() {
        // Redraws once per time tick, so the minute shown stays current.
        invalidate();
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        LogUtil.debugLoggableFormat("TimeOnlyModeWatchFace", "onVisibilityChanged: %s", Boolean.valueOf(z));
        super.onVisibilityChanged(z);
        // Redraws only on becoming visible, so the face is not shown stale.
        if (z) {
            invalidate();
        }
    }

    @Override
    public final void onDestroy() {
        this.watchFace.unregisterReceiver(this.batteryReceiver);
        super.onDestroy();
    }
}
