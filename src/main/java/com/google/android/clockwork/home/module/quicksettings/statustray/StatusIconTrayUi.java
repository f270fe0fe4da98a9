/*
 * Builds and updates the status row of quick settings. The constructor inflates the layout and
 * places it vertically according to whether the screen has a chin. It wraps each connectivity and
 * alarm icon in a descriptor for StatusIconVisibilityController, prepares layered drawables for
 * cellular signal and data activity, and tints the icons and text with the OEM foreground colour.
 * After that, callers push state through the show, hide and update methods, which swap drawables,
 * levels, alpha and content descriptions on the views found at construction. Static helpers and
 * the nested integer classes map charging flags and Bluetooth modes to the state codes callers
 * pass in.
 */
package com.google.android.clockwork.home.module.quicksettings.statustray;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.module.quicksettings.shared.OemColors;
import com.google.android.clockwork.home.module.quicksettings.view.PercentagePinboardLayout;
import com.google.android.wearable.app.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Ui for the status-only sub-line view presents wifi, cellular, bluetooth, nfc, battery; and date /
 * carrier, for quicksettings.
 */
public final class StatusIconTrayUi {

    /**
     * Each descriptor pairs a tag with its view; the constructor passes all seven to the
     * visibility controller in the order no connection, bluetooth, wifi, cellular, nfc, pending
     * alarm, flag overridden.
     */
    public final StatusIconVisibilityController.IconDescriptor noConnectionIcon;
    public final StatusIconVisibilityController.IconDescriptor bluetoothIcon;
    public final StatusIconVisibilityController.IconDescriptor wifiIcon;
    public final StatusIconVisibilityController.IconDescriptor cellularIcon;
    public final StatusIconVisibilityController.IconDescriptor nfcIcon;
    public final StatusIconVisibilityController.IconDescriptor pendingAlarmIcon;
    public final StatusIconVisibilityController.IconDescriptor flagOverriddenIcon;
    public final StatusIconVisibilityController iconVisibilityController;
    public final TextView batteryLevelTextView;
    public final TextView carrierNameTextView;
    /**
     * One two-layer icon reused by every updateCellularSingleBarIcon call: layer 0 holds the
     * signal bars, layer 1 the data direction arrow.
     */
    private final LayerDrawable cellularSingleBarDrawable;
    public final LayerDrawable cellularDoubleBarDrawable;
    public final View view;
    public final Context context;
    public final OemColors oemColors;

    /**
     * Shared placeholder for any layer slot with no picture; being static, one instance serves
     * every tray.
     */
    public static final Drawable EMPTY_DRAWABLE = new ColorDrawable(0);
    public final int iconSize;
    private final int singleSignalBarIconWidth;
    public final int doubleSignalBarIconWidth;
    private final DataActivityIcon dataActivityIcon;
    /**
     * True when the display height in pixels reaches the minimum-height dimension; a
     * 360-pixel-high screen with a 320-pixel threshold gives true.
     */
    public final boolean screenSizeOkToShowCarrierName;
    private final ImageView dataActivityArrows;
    private final TextView dateTextView;

    public int batteryIconRes;
    public Drawable batteryIconDrawable;
    public int oldBatteryIconState;
    /**
     * Built once in the constructor from the default locale and reused by updateDate, so a later
     * locale change shows only if this field is replaced.
     */
    public SimpleDateFormat format;

    @SuppressLint("RtlHardcoded")
    public StatusIconTrayUi(Context context, PercentagePinboardLayout parent, OemColors oemColors) {
        this.batteryIconRes = 0;
        this.context = context;
        this.oemColors = oemColors;
        this.format = buildDateFormat();
        this.iconSize = this.context.getResources().getDimensionPixelSize(R.dimen.quicksettings_statustray_icon_size);
        this.singleSignalBarIconWidth = this.context.getResources().getDimensionPixelSize(R.dimen.quicksettings_statustray_cellular_icon_width);
        this.doubleSignalBarIconWidth = this.context.getResources().getDimensionPixelSize(R.dimen.quicksettings_statustray_cellular_two_lines_icon_width);
        this.screenSizeOkToShowCarrierName = this.context.getResources().getDisplayMetrics().heightPixels >= this.context.getResources().getDimensionPixelSize(R.dimen.quicksettings_statustray_minimal_screen_height_to_show_carrier_name);
        this.view = LayoutInflater.from(context).inflate(R.layout.quicksettings_statustray, parent, false);
        // Inflating with the parent but attachToRoot false gives the view layout params generated
        // by the parent, which are cast and adjusted here.
        PercentagePinboardLayout.LayoutParams layoutParams = (PercentagePinboardLayout.LayoutParams) this.view.getLayoutParams();
        // Chin and non-chin screens use separate vertical fractions; reading them with base 1
        // returns the raw fraction as the centre position.
        if (((ScreenConfiguration) ScreenConfiguration.INSTANCE.get(context)).hasChin()) {
            layoutParams.centerY = context.getResources().getFraction(R.fraction.quicksettings_statustray_y_w_chin, 1, 1);
        } else {
            layoutParams.centerY = context.getResources().getFraction(R.fraction.quicksettings_statustray_y, 1, 1);
        }
        this.dataActivityArrows = view.findViewById(R.id.data_activity_arrows);
        this.batteryLevelTextView = view.findViewById(R.id.label_battery_level);
        this.noConnectionIcon = new StatusIconVisibilityController.IconDescriptor("noConnection", this.view.findViewById(R.id.icon_no_connection));
        this.bluetoothIcon = new StatusIconVisibilityController.IconDescriptor("bluetooth", this.view.findViewById(R.id.icon_bluetooth));
        this.wifiIcon = new StatusIconVisibilityController.IconDescriptor("wifi", this.view.findViewById(R.id.icon_wifi));
        this.cellularIcon = new StatusIconVisibilityController.IconDescriptor("cellular", this.view.findViewById(R.id.icon_cell_signal));
        this.nfcIcon = new StatusIconVisibilityController.IconDescriptor("nfc", this.view.findViewById(R.id.icon_nfc));
        this.pendingAlarmIcon = new StatusIconVisibilityController.IconDescriptor("pendingAlarm", this.view.findViewById(R.id.icon_pending_alarm));
        this.flagOverriddenIcon = new StatusIconVisibilityController.IconDescriptor("flagOverridden", this.view.findViewById(R.id.icon_flags_overridden));
        this.iconVisibilityController = new StatusIconVisibilityController(this.context.getResources(), this.view.findViewById(R.id.active_connectivity_icon_container), Arrays.asList(this.noConnectionIcon, this.bluetoothIcon, this.wifiIcon, this.cellularIcon, this.nfcIcon, this.pendingAlarmIcon, this.flagOverriddenIcon));
        this.cellularSingleBarDrawable = new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        this.cellularSingleBarDrawable.setLayerGravity(1, 51);
        this.cellularSingleBarDrawable.setLayerSize(1, -1, -1);
        ViewGroup.LayoutParams cellularIconViewLP = this.cellularIcon.view.getLayoutParams();
        // Insets the signal layer from the left by the view's width minus its height; for a view
        // 36 wide and 24 high the bars start 12 pixels in, filling a 24-pixel square at the right
        // edge.
        this.cellularSingleBarDrawable.setLayerInsetLeft(0, cellularIconViewLP.width - cellularIconViewLP.height);
        ((ImageView) this.cellularIcon.view).setImageDrawable(this.cellularSingleBarDrawable);
        this.cellularDoubleBarDrawable = new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        // With iconSize 25, layer 0 gets bottom inset 12 and layer 1 top inset 13, each layer 12
        // high, so the odd pixel falls between the two rows instead of making them overlap.
        this.cellularDoubleBarDrawable.setLayerInsetBottom(0, this.iconSize / 2);
        this.cellularDoubleBarDrawable.setLayerSize(0, this.doubleSignalBarIconWidth, this.iconSize / 2);
        this.cellularDoubleBarDrawable.setLayerInsetTop(1, this.iconSize - this.iconSize / 2);
        this.cellularDoubleBarDrawable.setLayerSize(1, this.doubleSignalBarIconWidth, this.iconSize / 2);
        this.dataActivityIcon = new DataActivityIcon(this.context);
        // These icons and text views are tinted once with the same colour; ImageView keeps its
        // colour filter, so drawables swapped in later are drawn with the tint too.
        int foregroundColor = this.oemColors.foregroundColor;
        ((ImageView) this.nfcIcon.view).setColorFilter(foregroundColor);
        ((ImageView) this.wifiIcon.view).setColorFilter(foregroundColor);
        ((ImageView) this.pendingAlarmIcon.view).setColorFilter(foregroundColor);
        ((ImageView) this.flagOverriddenIcon.view).setColorFilter(foregroundColor);
        ((ImageView) this.bluetoothIcon.view).setColorFilter(foregroundColor);
        ((ImageView) this.cellularIcon.view).setColorFilter(foregroundColor);
        this.batteryLevelTextView.setTextColor(foregroundColor);
        this.dateTextView = view.findViewById(R.id.quick_settings_date);
        this.dateTextView.setTextColor(foregroundColor);
        this.carrierNameTextView = view.findViewById(R.id.quick_settings_carrier_name);
        this.carrierNameTextView.setTextColor(foregroundColor);
        // Installs both arrows, dimmed, into the data activity drawable so the arrows view has an
        // image from the start.
        updateDataActivityIcon(false, false);
    }

    public void showWifiOnButDisconnected(CharSequence contentDescription) {
        ((ImageView) this.wifiIcon.view).setImageResource(R.drawable.ic_qs_wifi_disconnected);
        this.wifiIcon.setVisible(true);
        this.wifiIcon.view.setContentDescription(contentDescription);
    }

    public void setWifiIconVisible(boolean isVisible) {
        this.wifiIcon.setVisible(isVisible);
    }

    /**
     * Puts a fresh signal drawable from iconId into layer 0 and sets it to signalLevel. Layer 1
     * takes the arrow resource, or the empty placeholder when dataDirectionIconId is 0. The view's
     * width is reset to the single-bar width whatever it was before, and visibility is left to
     * showCellularBarIcon and hideCellularIcon.
     */
    public void updateCellularSingleBarIcon(int iconId, int signalLevel, int dataDirectionIconId, CharSequence description) {
        Drawable signal = this.context.getDrawable(iconId);
        this.cellularSingleBarDrawable.setDrawable(0, signal);
        signal.setLevel(signalLevel);
        Drawable dataDirection;
        if (dataDirectionIconId == 0) {
            dataDirection = EMPTY_DRAWABLE;
        }
        else {
            dataDirection = this.context.getDrawable(dataDirectionIconId);
        }
        this.cellularSingleBarDrawable.setDrawable(1, dataDirection);
        ((ImageView) this.cellularIcon.view).setImageDrawable(this.cellularSingleBarDrawable);
        this.cellularIcon.view.setContentDescription(description);
        ViewGroup.LayoutParams singleBarIconViewLP = this.cellularIcon.view.getLayoutParams();
        singleBarIconViewLP.width = this.singleSignalBarIconWidth;
        // Reapplying the params is what makes the changed width take part in the next layout.
        this.cellularIcon.view.setLayoutParams(singleBarIconViewLP);
    }

    public void showCellularBarIcon() {
        this.cellularIcon.setVisible(true);
    }

    /**
     * Builds a new icon on each call without touching any view: layer 0 holds the cellular bars at
     * the given level, inset from the left by doubleSignalBarIconWidth minus iconSize, which is 16
     * pixels for width 40 and iconSize 24. Layer 1 holds the arrow or the placeholder.
     */
    final Drawable drawSignal(int signalLevel, int dataDirectionIconId) {
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        drawable.setLayerGravity(1, 51);
        drawable.setLayerSize(1, -1, -1);
        drawable.setLayerInsetLeft(0, this.doubleSignalBarIconWidth - this.iconSize);
        Drawable internetIcon = this.context.getDrawable(R.drawable.ic_cc_settings_cellular);
        internetIcon.setLevel(signalLevel);
        Drawable dataDirection;
        if (dataDirectionIconId != 0) {
            dataDirection = this.context.getDrawable(dataDirectionIconId);
        }
        else {
            dataDirection = EMPTY_DRAWABLE;
        }
        drawable.setDrawable(1, dataDirection);
        drawable.setDrawable(0, internetIcon);
        return drawable;
    }

    public void hideCellularIcon() {
        this.cellularIcon.setVisible(false);
    }

    public void updateDate() {
        this.dateTextView.setText(format.format(new Date()));
    }

    public void updateDataActivityIcon(boolean dataIn, boolean dataOut) {
        ImageView dataActivityArrows = this.dataActivityArrows;
        DataActivityIcon icon = this.dataActivityIcon;
        // Active directions are drawn fully opaque and idle ones at alpha 128; dataIn true with
        // dataOut false shows a solid in arrow beside a faded out arrow.
        icon.dataInDrawable.setAlpha(dataIn ? 255 : 128);
        icon.dataOutDrawable.setAlpha(dataOut ? 255 : 128);
        // Layers and sizes are set again on every call, which also fills the placeholders on the
        // constructor's first call.
        icon.dataActivityDrawable.setDrawable(0, icon.dataInDrawable);
        icon.dataActivityDrawable.setDrawable(1, icon.dataOutDrawable);
        icon.dataActivityDrawable.setLayerSize(0, icon.dataIndicatorIconWidth, icon.dataIndicatorHeight);
        icon.dataActivityDrawable.setLayerSize(1, icon.dataIndicatorIconWidth, icon.dataIndicatorHeight);
        dataActivityArrows.setImageDrawable(icon.dataActivityDrawable);
    }

    public void hideCarrierName() {
        this.carrierNameTextView.setVisibility(View.GONE);
    }

    static SimpleDateFormat buildDateFormat() {
        // Best month/day pattern for the default locale.
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMd"));
    }

    public void setBluetoothIcon(int bluetoothIconState) {
        // HIDDEN hides the icon and leaves its current image in place; the other states show it.
        this.bluetoothIcon.setVisible(bluetoothIconState != BluetoothIconState.HIDDEN);
        if (bluetoothIconState == 0) {
            throw new NullPointerException();
        }
        // The switch works on the state minus one, so VISIBLE (2) lands on case 1 and
        // VISIBLE_WITH_DOTS (3) on case 2.
        switch (bluetoothIconState - 1) {
            case 1:
                ((ImageView) this.bluetoothIcon.view).setImageResource(R.drawable.ic_settings_bluetooth_narrow);
                return;
            case 2:
                ((ImageView) this.bluetoothIcon.view).setImageResource(R.drawable.ic_settings_bluetooth_audio_narrow);
                return;
            default:
                return;
        }
    }

    /**
     * Charging wins over power save: charging with power save on still gives CHARGING, and the
     * power-save flag decides only when not charging.
     */
    static int getBatteryIconState(boolean charging, boolean powerSaveEnabled) {
        if (charging) {
            return BatteryChargingState.CHARGING;
        }
        if (!powerSaveEnabled) {
            return BatteryChargingState.NOT_CHARGING_NOT_POWER_SAVE;
        }
        return BatteryChargingState.POWER_SAVE;
    }

    static int getBatteryIconRes(boolean charging) {
        if (charging) {
            return R.drawable.battery_level_charging_icon;
        }
        return R.drawable.battery_level_icon;
    }

    public static int getNumWifiIconLevels() {
        return 5;
    }

    /**
     * Codes start at 1 and count up in declaration order: CHARGING 1, POWER_SAVE 2,
     * NOT_CHARGING_NOT_POWER_SAVE 3.
     */
    static final class BatteryChargingState {
        public static final int CHARGING;
        public static final int POWER_SAVE;
        public static final int NOT_CHARGING_NOT_POWER_SAVE;

        static {
            CHARGING = 1;
            POWER_SAVE = CHARGING + 1;
            NOT_CHARGING_NOT_POWER_SAVE = POWER_SAVE + 1;
        }
    }

    /**
     * Codes run from 1 to 3, matching setBluetoothIcon's switch on the state minus one.
     */
    public static final class BluetoothIconState {
        public static final int HIDDEN;
        public static final int VISIBLE;
        public static final int VISIBLE_WITH_DOTS;

        static {
            HIDDEN = 1;
            VISIBLE = HIDDEN + 1;
            VISIBLE_WITH_DOTS = VISIBLE + 1;
        }
    }

    /**
     * Holds the two arrow drawables and their pixel size; its layer drawable starts with
     * placeholders and gets the arrows from updateDataActivityIcon.
     */
    static final class DataActivityIcon {
        public final Drawable dataInDrawable;
        public final Drawable dataOutDrawable;
        public final int dataIndicatorIconWidth;
        public final int dataIndicatorHeight;

        public LayerDrawable dataActivityDrawable;

        public DataActivityIcon(Context context) {
            this.dataInDrawable = context.getDrawable(R.drawable.ic_network_traffic_in);
            this.dataOutDrawable = context.getDrawable(R.drawable.ic_network_traffic_out);
            this.dataIndicatorIconWidth = context.getResources().getDimensionPixelSize(R.dimen.quicksettings_statustray_data_indicator_icon_width);
            this.dataIndicatorHeight = context.getResources().getDimensionPixelSize(R.dimen.quicksettings_statustray_data_indicator_icon_height);
            this.dataActivityDrawable = new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});
        }
    }
}
