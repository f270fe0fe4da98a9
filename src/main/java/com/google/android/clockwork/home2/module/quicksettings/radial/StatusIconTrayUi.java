/*
 * Builds the quick-settings status tray: it inflates the tray layout, sets its vertical centre to
 * a different fraction when the screen has a chin, looks up each icon view and tints every icon
 * and text with the OEM foreground colour. Icon visibility goes through one insertion-ordered map,
 * so that at most six wanted views are shown, in order of priority. The cellular icon is a
 * two-layer drawable that puts a network-type overlay on top of the signal-strength glyph. The
 * date label is formatted with the locale's best month-and-day pattern.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home2.module.quicksettings.OemColors;
import com.google.android.wearable.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The non-controller portion of StatusIconTray. */
public final class StatusIconTrayUi {
    /** An empty, transparent drawable to be used for placeholders. */
    public static final Drawable EMPTY_DRAWABLE = new ColorDrawable(0);
    public final Context mContext;
    /**
     * Maps each tray view to its wanted visibility. The order in which the constructor inserts
     * views sets their priority, from battery first to flags-overridden last.
     */
    public final LinkedHashMap mIconVisibility = new LinkedHashMap();
    public final ImageView mFlagOverriddenIcon;
    public final ImageView mNfcIcon;
    public final ImageView mWifiIcon;
    public final ImageView mPendingAlarmIcon;
    public final ImageView mBluetoothAudioIcon;
    public final ImageView mBluetoothIcon;
    public final ImageView mCellularIcon;
    /**
     * Layer 0 holds the signal glyph, right-aligned, and layer 1 holds the type overlay at its
     * intrinsic size in the top-left corner.
     */
    public final LayerDrawable mCellularSingleBarDrawable;
    public final LayerDrawable mCellularDoubleBarDrawable;
    public final int mSingleSignalBarIconWidth;
    public final int mDoubleSignalBarIconWidth;
    public final TextView mDateTextView;
    public final TextView mBatteryLevelTextView;
    public final int mIconSize;
    public final View mView;
    public final OemColors mOemColors;
    public LevelListDrawable mBatteryIconDrawable;
    public int mBatteryIconRes = 0;
    public SimpleDateFormat mFormat;
    public StatusIconTrayUi(Context context, PercentagePinboardLayout pinboardLayout, OemColors oemColors) {
        mContext = context;
        mOemColors = oemColors;
        // Uses the default locale at construction time, so the pattern does not follow a later
        // locale change unless mFormat is rebuilt.
        mFormat = buildDateFormat();
        mIconSize = mContext.getResources()
                .getDimensionPixelSize(R.dimen.w2_quicksettings_status_tray_icon_size);
        mSingleSignalBarIconWidth = mContext.getResources().getDimensionPixelSize(
                R.dimen.w2_quicksettings_status_tray_cellular_icon_width);
        mDoubleSignalBarIconWidth = mContext
                .getResources().getDimensionPixelSize(
                        R.dimen.w2_quicksettings_status_tray_cellular_two_lines_icon_width);
        // The parent is passed only so that pinboard layout params are generated. Because
        // attachToRoot is false, the view is not added here.
        mView = LayoutInflater.from(context).inflate(R.layout.w2_quicksettings_status_icon_tray,
                pinboardLayout, false);
        // This cast relies on the inflated root being given pinboard params by the parent passed
        // above.
        PercentagePinboardLayout$LayoutParams spec =
                (PercentagePinboardLayout$LayoutParams) mView.getLayoutParams();
        ScreenConfiguration configuration = (ScreenConfiguration) ScreenConfiguration.INSTANCE.get(context);
        if (configuration.hasChin()) {
            // With base and pbase both 1, getFraction returns the raw fraction from the resource.
            spec.centerY = context.getResources().getFraction(
                    R.fraction.w2_quicksettings_status_tray_y_w_chin, 1, 1);
        } else {
            spec.centerY =
                    context.getResources().getFraction(R.fraction.w2_quicksettings_status_tray_y, 1,
                            1);
        }
        mNfcIcon = (ImageView) mView.findViewById(R.id.icon_nfc);
        mWifiIcon = (ImageView) mView.findViewById(R.id.icon_wifi);
        mPendingAlarmIcon = (ImageView) mView.findViewById(R.id.icon_pending_alarm);
        mBluetoothAudioIcon = (ImageView) mView.findViewById(R.id.icon_bluetooth_audio);
        mFlagOverriddenIcon = (ImageView) mView.findViewById(R.id.icon_flags_overridden);
        mBluetoothIcon = (ImageView) mView.findViewById(R.id.icon_bluetooth);
        mCellularIcon = (ImageView) mView.findViewById(R.id.icon_cell_signal);
        mBatteryLevelTextView = (TextView) mView.findViewById(R.id.label_battery_level);
        mCellularSingleBarDrawable = new LayerDrawable(
                new Drawable[] {EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        mCellularSingleBarDrawable.setLayerGravity(1, Gravity.TOP | Gravity.LEFT);
        // A size of -1 makes the layer use its drawable's intrinsic width and height.
        mCellularSingleBarDrawable.setLayerSize(1, -1, -1);
        ViewGroup.LayoutParams iconLayoutParams = mCellularIcon.getLayoutParams();
        // Insets the signal layer by width minus height so it becomes a square on the right edge.
        // For example, a 30x24 icon gets an inset of 6 and a 24x24 glyph.
        mCellularSingleBarDrawable.setLayerInsetLeft(0,
                iconLayoutParams.width - iconLayoutParams.height);
        mCellularIcon.setImageDrawable(mCellularSingleBarDrawable);

        mCellularDoubleBarDrawable =
                new LayerDrawable(new Drawable[] {
                        EMPTY_DRAWABLE,
                        EMPTY_DRAWABLE
                });
        // Splits the icon height into two rows. With a size of 25, the top layer is 12 tall, and
        // the bottom layer starts at 13 and is 12 tall, so it ends flush at 25.
        mCellularDoubleBarDrawable.setLayerInsetBottom(0, mIconSize / 2);
        mCellularDoubleBarDrawable.setLayerSize(0, mDoubleSignalBarIconWidth, mIconSize / 2);
        mCellularDoubleBarDrawable.setLayerInsetTop(1, mIconSize - mIconSize / 2);
        mCellularDoubleBarDrawable.setLayerSize(1, mDoubleSignalBarIconWidth, mIconSize / 2);
        int color = mOemColors.mForegroundColor;
        mNfcIcon.setColorFilter(color);
        mWifiIcon.setColorFilter(color);
        mPendingAlarmIcon.setColorFilter(color);
        mBluetoothAudioIcon.setColorFilter(color);
        mFlagOverriddenIcon.setColorFilter(color);
        mBluetoothIcon.setColorFilter(color);
        mCellularIcon.setColorFilter(color);
        mBatteryLevelTextView.setTextColor(color);

        // Battery is the only view wanted at start. Its position as the first entry makes it the
        // first to be shown.
        mIconVisibility.put(mBatteryLevelTextView, true);
        mIconVisibility.put(mCellularIcon,  false);
        mIconVisibility.put(mWifiIcon,  false);
        mIconVisibility.put(mBluetoothIcon,  false);
        mIconVisibility.put(mNfcIcon,  false);
        mIconVisibility.put(mPendingAlarmIcon,  false);
        mIconVisibility.put(mBluetoothAudioIcon,  false);
        mIconVisibility.put(mFlagOverriddenIcon,  false);

        // Runs the capping pass once, so that every view except the battery starts out GONE.
        setIconVisible(mBatteryLevelTextView, true);
        mDateTextView = (TextView) mView.findViewById(R.id.quick_settings_date);
        mDateTextView.setTextColor(color);
    }
    public static int getNumWifiIconLevels() {
        return 5;
    }

    /** Shows at most six of the icons marked visible, in insertion order; hides the rest. */
    final void setIconVisible(View view, boolean visible) {
        // This first setting can be overridden by the loop below. For example, a view wanted as
        // the seventh is set VISIBLE here and then GONE.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Re-putting an existing key keeps its original position, so priority never changes. A
        // view that is not yet in the map is appended with the lowest priority.
        mIconVisibility.put(view, visible);
        Iterator it = mIconVisibility.entrySet().iterator();
        int count = 0;
        while (it.hasNext()){
            Map.Entry next = (Map.Entry) it.next();
            // With battery, cellular, wifi, bluetooth, NFC, alarm and bluetooth audio all wanted,
            // the first six are shown and bluetooth audio is hidden.
            if(((Boolean)next.getValue()).booleanValue() && count < 6){
                ((View)next.getKey()).setVisibility(View.VISIBLE);
                count++;
            } else {
                ((View)next.getKey()).setVisibility(View.GONE);
            }
        }
    }

    public final void setBluetoothAudioIconVisible(boolean visible) {
        setIconVisible(mBluetoothAudioIcon, visible);
    }

    public final void setBluetoothIconVisible(boolean visible) {
        setIconVisible(mBluetoothIcon, visible);
    }

    public final void showCellularSingleBarIcon(int iconResId, int level,
            int typeIconResId, CharSequence contentDescription) {
        Drawable icon;
        // setLevel is called after the drawable is placed in the layer, which works because the
        // layer holds this same instance.
        icon = mContext.getDrawable(iconResId);
        mCellularSingleBarDrawable.setDrawable(0, icon);
        icon.setLevel(level);
        // A type resource id of 0 means no overlay, so the transparent placeholder is used.
        Drawable typeIcon = (typeIconResId == 0) ?
                EMPTY_DRAWABLE  : mContext.getDrawable(typeIconResId);
        mCellularSingleBarDrawable.setDrawable(1, typeIcon);
        mCellularIcon.setImageDrawable(mCellularSingleBarDrawable);
        mCellularIcon.setContentDescription(contentDescription);
        // The width is reset to the single-bar width, and setLayoutParams triggers the relayout.
        ViewGroup.LayoutParams layoutParams = mCellularIcon.getLayoutParams();
        layoutParams.width = mSingleSignalBarIconWidth;
        mCellularIcon.setLayoutParams(layoutParams);
        setIconVisible(mCellularIcon, true);
    }

    /**
     * Builds a new drawable on each call, sized for the double-bar width and always using the
     * cellular glyph. The left inset is the double width minus the icon size; for example, 40 and
     * 24 give an inset of 16.
     */
    final Drawable drawSignal(int level, int typeIconResId) {
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]
                { EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        layerDrawable.setLayerGravity(1, Gravity.TOP | Gravity.LEFT);
        layerDrawable.setLayerSize(1, -1, -1);
        layerDrawable.setLayerInsetLeft(0, mDoubleSignalBarIconWidth - mIconSize);
        Drawable icon = mContext.getDrawable(R.drawable.ic_cc_settings_cellular);
        icon.setLevel(level);
        Drawable typeIcon = (typeIconResId == 0)
                ? EMPTY_DRAWABLE  : mContext.getDrawable(typeIconResId);
        layerDrawable.setDrawable(1, typeIcon);
        layerDrawable.setDrawable(0, icon);
        return layerDrawable;
    }

    public final void updateDate() {
        // Shows the date only when called, so the label stays stale until the next call.
        mDateTextView.setText(mFormat.format(new Date()));
    }

    static final SimpleDateFormat buildDateFormat() {
        // The "MMMd" skeleton yields a locale-ordered abbreviated month and day, such as "MMM d"
        // for US English.
        return new SimpleDateFormat(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd"));
    }
}
