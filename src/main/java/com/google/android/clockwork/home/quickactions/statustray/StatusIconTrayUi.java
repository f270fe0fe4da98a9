/*
 * Binds the quick-actions status tray's views to state. The constructor looks up each icon
 * ImageView under statusTrayView, wraps each one in an IconDescriptor and hands them to a
 * StatusIconVisibilityController, which decides which icons are actually shown whenever one's
 * visibility flag changes. It also builds the LayerDrawable composites: the cellular signal
 * (signal art plus a top-left overlay, in single or stacked double-bar layouts) and the
 * data-in/data-out arrows. It tints every icon and label with the OEM foreground color. Callers
 * then drive the tray through the public update methods, each of which swaps images, levels,
 * content descriptions or visibility on the views cached here.
 */
package com.google.android.clockwork.home.quickactions.statustray;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.quickactions.statustray.StatusIconVisibilityController.IconDescriptor;
import com.google.android.wearable.app.R;

import java.util.Arrays;

public final class StatusIconTrayUi {
  public final Context context;
  public final OemColors oemColors;
  public final View statusTrayView;
  /**
   * Width of the cellular icon when two signal drawables are stacked; drawSignal uses it to offset
   * the signal layer, and both double-bar layers are sized to it.
   */
  public final int doubleSignalBarIconWidth;
  private final int singleSignalBarIconWidth;
  private final ImageView dataActivityArrows;

  public final TextView carrierNameTextView;
  public final TextView batteryLevelTextView;
  public final IconDescriptor noConnectionIcon;
  public final IconDescriptor bluetoothIcon;
  public final IconDescriptor nfcIcon;
  public final IconDescriptor wifiIcon;
  public final IconDescriptor cellularIcon;
  public final IconDescriptor flagOverriddenIcon;
  public final IconDescriptor pendingAlarmIcon;

  public Drawable batteryIconDrawable;
  public int batteryIconRes = 0;
  public int oldBatteryIconState;

  private final LayerDrawable cellularSingleBarDrawable;
  public final LayerDrawable cellularDoubleBarDrawable;

  /**
   * A fully transparent placeholder shared by every two-layer LayerDrawable here, so a layer slot
   * exists before its real drawable is set and an absent overlay (id 0) draws nothing.
   */
  public static final Drawable EMPTY_DRAWABLE = new ColorDrawable(0);
  private final DataActivityIcon dataActivityIcon;

  public final int iconSize;
  public final int statusTrayTopMarginNoCarrier;
  public final int statusTrayTopMarginWithCarrier;

  public final boolean isQuickActionsButtonsTwoEnabled;

  public final StatusIconVisibilityController iconVisibilityController;

  @SuppressLint("RtlHardcoded")
  public StatusIconTrayUi(Context context, View statusTrayView, OemColors oemColors) {
    this.context = context;
    this.oemColors = oemColors;
    this.statusTrayView = statusTrayView;

    this.iconSize = this.context.getResources().getDimensionPixelSize(
        R.dimen.quickactions_statustray_icon_size);
    this.singleSignalBarIconWidth =
        this.context.getResources().getDimensionPixelSize(
        R.dimen.quickactions_statustray_cellular_icon_width);
    this.doubleSignalBarIconWidth = this.context.getResources().getDimensionPixelSize(
        R.dimen.quickactions_statustray_cellular_two_lines_icon_width);

    this.dataActivityArrows =
        (ImageView) statusTrayView.findViewById(R.id.data_activity_arrows);
    this.batteryLevelTextView =
        (TextView) statusTrayView.findViewById(R.id.label_battery_level);

    this.noConnectionIcon = new IconDescriptor("noConnection",
        (ImageView) statusTrayView.findViewById(R.id.icon_no_connection));

    this.bluetoothIcon = new IconDescriptor("bluetooth",
        (ImageView) statusTrayView.findViewById(R.id.icon_bluetooth));

    this.wifiIcon = new IconDescriptor("wifi",
        (ImageView) statusTrayView.findViewById(R.id.icon_wifi));

    this.cellularIcon = new IconDescriptor("cellular",
        (ImageView) statusTrayView.findViewById(R.id.icon_cell_signal));

    this.nfcIcon = new IconDescriptor("nfc",
        (ImageView) statusTrayView.findViewById(R.id.icon_nfc));

    this.pendingAlarmIcon = new IconDescriptor("pendingAlarm",
        (ImageView) statusTrayView.findViewById(R.id.icon_pending_alarm));

    this.flagOverriddenIcon =
        new IconDescriptor("flagOverridden",
            (ImageView) statusTrayView.findViewById(R.id.icon_flags_overridden));

    // The list order is the priority order the controller uses when there are fewer slots than
    // visible icons. Every view must share one parent or the controller throws
    // IllegalArgumentException. Because all descriptors start with visible false, its initial flow
    // hides them all.
    iconVisibilityController =
        new StatusIconVisibilityController(
            context.getResources(),
            (FrameLayout)
                statusTrayView.findViewById(
                    R.id.active_connectivity_icon_container),
            Arrays.asList(
                noConnectionIcon,
                bluetoothIcon,
                wifiIcon,
                cellularIcon,
                nfcIcon,
                pendingAlarmIcon,
                flagOverriddenIcon));

    // TODO: Check if it can be reused
    this.cellularSingleBarDrawable = new LayerDrawable(
        new Drawable[] {EMPTY_DRAWABLE, EMPTY_DRAWABLE});

    // Overlay layer sits at the top left at its intrinsic size.
    cellularSingleBarDrawable.setLayerGravity(1, Gravity.TOP | Gravity.LEFT);
    cellularSingleBarDrawable.setLayerSize(1, -1, -1);

    final ViewGroup.LayoutParams layoutParams = cellularIcon.view.getLayoutParams();
    // Shifts the signal layer right by the view's width minus its height, so square signal art
    // sits flush right while the overlay stays at the left; e.g. a 30x24 view gives a 6 px left
    // inset. This reads the layout params' width and height, so both must be fixed pixel sizes in
    // the layout.
    cellularSingleBarDrawable.setLayerInsetLeft(0, layoutParams.width - layoutParams.height);

    ((ImageView) cellularIcon.view).setImageDrawable(cellularSingleBarDrawable);

    this.cellularDoubleBarDrawable =
        new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});

    // Adjust the drawables for the double signal bar icon.
    this.cellularDoubleBarDrawable.setLayerInsetBottom(0, this.iconSize / 2);
    this.cellularDoubleBarDrawable.setLayerSize(0, this.doubleSignalBarIconWidth,
        this.iconSize / 2);

    // Layer 1 starts at iconSize minus the rounded-down half so it ends at the bottom edge; e.g.
    // with iconSize 25 the top layer is 12 px high, and layer 1 starts at 13 and is 12 px high,
    // ending at 25.
    this.cellularDoubleBarDrawable.setLayerInsetTop(1, this.iconSize - this.iconSize / 2);
    this.cellularDoubleBarDrawable.setLayerSize(1, this.doubleSignalBarIconWidth,
        this.iconSize / 2);

    // Must exist before the updateDataActivityIcon call below, which reads its drawables and
    // sizes.
    this.dataActivityIcon = new DataActivityIcon(context);

    // update colors
    final int foregroundColor = oemColors.foregroundColor;
    ((ImageView) this.nfcIcon.view).setColorFilter(foregroundColor);
    ((ImageView) this.wifiIcon.view).setColorFilter(foregroundColor);

    ((ImageView) this.pendingAlarmIcon.view).setColorFilter(foregroundColor);
    ((ImageView) this.flagOverriddenIcon.view).setColorFilter(foregroundColor);
    ((ImageView) this.bluetoothIcon.view).setColorFilter(foregroundColor);
    ((ImageView) this.cellularIcon.view).setColorFilter(foregroundColor);

    this.batteryLevelTextView.setTextColor(foregroundColor);

    this.carrierNameTextView =
        (TextView) statusTrayView.findViewById(R.id.quickactions_carrier_name);
    this.carrierNameTextView.setTextColor(foregroundColor);

    // Start with ground state.
    updateDataActivityIcon(/*dataIn=*/ false, /*dataOut=*/ false);


    // get margins
    this.statusTrayTopMarginNoCarrier = Math.round(context.getResources().getDimension(
            R.dimen.quickactions_statustray_top_margin_no_carrier));
    this.statusTrayTopMarginWithCarrier = Math.round(context.getResources().getDimension(
            R.dimen.quickactions_statustray_top_margin_with_carrier));

    this.isQuickActionsButtonsTwoEnabled =
        FeatureFlags.INSTANCE.get(context).isQuickActionsButtonsV2Enabled();

    // Without the V2 buttons flag the battery percentage label is removed from layout (GONE), and
    // nothing in this class makes it visible again.
    if (!isQuickActionsButtonsTwoEnabled) {
      this.batteryLevelTextView.setVisibility(View.GONE);
    }
  }

  /**
   * setVisible only reflows the tray when wifi was previously hidden; the image and description
   * are replaced on every call.
   */
  public final void showWifiOnButDisconnected(CharSequence contentDescription) {
    ((ImageView) this.wifiIcon.view).setImageResource(R.drawable.ic_qs_wifi_disconnected);
    this.wifiIcon.setVisible(true);
    ((ImageView) this.wifiIcon.view).setContentDescription(contentDescription);
  }

  public final void setWifiIconVisible(boolean visible) {
    wifiIcon.setVisible(visible);
  }

  /**
   * Puts the drawable loaded for iconId into the signal layer and sets its level, using an empty
   * layer when overlayIconId is 0. The composite is reassigned to the view so it redraws, and the
   * view's width is set to the single-bar width on every call, whatever it was before.
   */
  public final void updateCellularSingleBarIcon(int iconId, int level,
                                          int overlayIconId, CharSequence contentDescriptor) {
    // swap drawable
    final Drawable drawable = context.getDrawable(iconId);
    this.cellularSingleBarDrawable.setDrawable(0, drawable);
    // update level
    drawable.setLevel(level);

    // add overlay if needed
    final Drawable overlay = overlayIconId == 0 ?
        EMPTY_DRAWABLE : context.getDrawable(overlayIconId);
    this.cellularSingleBarDrawable.setDrawable(1, overlay);
    ((ImageView) this.cellularIcon.view).setImageDrawable(this.cellularSingleBarDrawable);
    ((ImageView) this.cellularIcon.view).setContentDescription(contentDescriptor);

    final ViewGroup.LayoutParams lp = this.cellularIcon.view.getLayoutParams();
    lp.width = this.singleSignalBarIconWidth;
    this.cellularIcon.view.setLayoutParams(lp);
  }

  public final void showCellularBarIcon() {
    this.cellularIcon.setVisible(true);
  }

  /**
   * Builds a new, unattached two-layer drawable on each call: the cellular signal art at the given
   * level, shifted right by doubleSignalBarIconWidth minus iconSize, with the overlay at its
   * intrinsic size in the top left, or an empty layer when overlay is 0. For example, a 36 px
   * double width and a 24 px icon size give a 12 px left inset. It does not touch cellularIcon;
   * the caller must place the result.
   */
  final Drawable drawSignal(int level, int overlay) {
    final Drawable crossOutIcon;
    final LayerDrawable drawable =
        new LayerDrawable(new Drawable[]{EMPTY_DRAWABLE, EMPTY_DRAWABLE});

    // position overlay at the top left, shift the signal icon to the right
    drawable.setLayerGravity(1, Gravity.TOP | Gravity.LEFT);
    drawable.setLayerSize(1, -1, -1);
    drawable.setLayerInsetLeft(0, doubleSignalBarIconWidth - iconSize);


    final Drawable icon =
        context.getDrawable(R.drawable.ic_cc_settings_cellular);
    icon.setLevel(level);
    crossOutIcon = overlay != 0 ? context.getDrawable(overlay) : EMPTY_DRAWABLE;
    drawable.setDrawable(1, crossOutIcon);

    drawable.setDrawable(0, icon);
    return drawable;
  }

  public final void hideCellularIcon() {
    this.cellularIcon.setVisible(false);
  }

  /**
   * Reuses the same two arrow drawables and one LayerDrawable on every call, changing only their
   * alpha; e.g. (true, false) draws the in arrow opaque and the out arrow at 128. Both layers are
   * resized to the indicator dimensions each time before the composite is reassigned to the arrows
   * view.
   */
  public final void updateDataActivityIcon(boolean dataIn, boolean dataOut) {
    // Inactive arrows are drawn half transparent.
    dataActivityIcon.dataInDrawable.setAlpha(dataIn ? 255 : 128);
    dataActivityIcon.dataOutDrawable.setAlpha(dataOut ? 255 : 128);
    dataActivityIcon.dataActivityDrawable.setDrawable(0, dataActivityIcon.dataInDrawable);
    dataActivityIcon.dataActivityDrawable.setDrawable(1, dataActivityIcon.dataOutDrawable);
    dataActivityIcon.dataActivityDrawable.setLayerSize(0, dataActivityIcon.dataIndicatorIconWidth,
        dataActivityIcon.dataIndicatorHeight);
    dataActivityIcon.dataActivityDrawable.setLayerSize(1, dataActivityIcon.dataIndicatorIconWidth,
        dataActivityIcon.dataIndicatorHeight);
    this.dataActivityArrows.setImageDrawable(dataActivityIcon.dataActivityDrawable);
  }

  /**
   * Charging takes precedence over power saver: (true, true) gives CHARGING, (false, true) gives
   * POWER_SAVE, and (false, false) gives NOT_CHARGING_NOT_POWER_SAVE.
   */
  static int getBatteryIconState(boolean isCharging, boolean powerSaver) {
    return isCharging ? BatteryChargingState.CHARGING :
        !powerSaver ? BatteryChargingState.NOT_CHARGING_NOT_POWER_SAVE :
            BatteryChargingState.POWER_SAVE;
  }

  /**
   * Only charging picks a different drawable; the power-saver state does not affect which resource
   * is chosen.
   */
  static int getBatteryIconRes(boolean isCharging) {
    return isCharging ? R.drawable.battery_level_charging_icon :
        R.drawable.battery_level_icon;
  }

  /**
   * Visibility is set first, so any value other than HIDDEN shows the icon; HIDDEN and unknown
   * values fall to the default branch and leave the current image unchanged.
   */
  public final void setBluetoothIcon(int state) {
    bluetoothIcon.setVisible(state != BluetoothIconState.HIDDEN);
    switch (state) {
      case BluetoothIconState.VISIBLE:
        ((ImageView) bluetoothIcon.view).setImageResource(
            R.drawable.ic_settings_bluetooth_narrow);
        break;
      case BluetoothIconState.VISIBLE_WITH_DOTS:
        ((ImageView) bluetoothIcon.view).setImageResource(
            R.drawable.ic_settings_bluetooth_audio_narrow);
        break;
      default:
        break;
    }
  }

  public static int getNumWifiIconLevels() {
    return 5;
  }

  /**
   * Defines three battery states for states that determine
   * when alterantives icons for battery level should be shown.
   */
  static final class BatteryChargingState {
    public static final int CHARGING = 1;
    public static final int POWER_SAVE = 2;
    public static final int NOT_CHARGING_NOT_POWER_SAVE = 3;
  }

  /**
   * IconStates for bluetooth.
   */
  public static final class BluetoothIconState {
    public static final int HIDDEN = 1;
    public static final int VISIBLE = 2;
    public static final int VISIBLE_WITH_DOTS = 3;
  }

  /**
   * Holds the in and out arrow drawables and their pixel size, loaded once per StatusIconTrayUi;
   * updateDataActivityIcon fills the composite's two layers from these on each call.
   */
  static final class DataActivityIcon {
    public LayerDrawable dataActivityDrawable;
    public final Drawable dataInDrawable;
    public final Drawable dataOutDrawable;
    public final int dataIndicatorIconWidth;
    public final int dataIndicatorHeight;

    public DataActivityIcon(Context context) {
      this.dataInDrawable =
          context.getDrawable(R.drawable.ic_network_traffic_in);
      this.dataOutDrawable =
          context.getDrawable(R.drawable.ic_network_traffic_out);

      this.dataIndicatorIconWidth = context.getResources().getDimensionPixelSize(
          R.dimen.quickactions_statustray_data_indicator_icon_width);
      this.dataIndicatorHeight = context.getResources().getDimensionPixelSize(
          R.dimen.quickactions_statustray_data_indicator_icon_height);

      // TODO: Check if it can be reused
      this.dataActivityDrawable = new LayerDrawable(new Drawable[]
          {StatusIconTrayUi.EMPTY_DRAWABLE, StatusIconTrayUi.EMPTY_DRAWABLE});
    }
  }
}
