/*
 * Shared StatusIconSink implementation that maps each status call onto views in a tray layout. The
 * constructor finds the icon views and wraps seven of them in StatusIconHolder objects managed by
 * one StatusIconGroup. It also tints them and installs a LayeredSnapshot for data activity and a
 * CellularIconDrawable for signal bars. Subclasses supply setIconDrawable, which decides where the
 * battery drawable goes, and may override the operator-text calls. setActiveIcon moves the active
 * network's holder out of its parent into the group's container and returns the previous one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.sysui.mainui.quickactionsui.statustray.CellularIconDrawable;

import com.google.common.base.Preconditions;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class StatusIconBase implements StatusIconSink {
  /**
   * Fully transparent color drawable (color 0). It serves as the placeholder layer in
   * LayeredSnapshot.
   */
  public static final Drawable blankDrawable = new ColorDrawable(0);
  private final StatusIconHolder alarmIcon;
  private final StatusIconHolder bluetoothIcon;
  private final StatusIconHolder cellularIcon;
  private final CellularIconDrawable cellularDrawable;
  private final int doubleBarWidth;
  private final int singleBarWidth;
  private final StatusIconHolder nfcIcon;
  private final StatusIconHolder noConnectionIcon;
  private final StatusIconHolder volteIcon;
  private final LayeredSnapshot layeredDrawable;
  private final StatusIconHolder wifiIcon;
  private final Context context;
  /**
   * Read in setNoConnectionVisible, where its result is cast to Boolean. A true result keeps the
   * no-connection icon hidden whatever the caller passes.
   */
  private final Provider3 stateSupplier;
  private final int tintColor;
  private final ImageView iconImage;
  private final int iconSize;

  private final TextView percentText;

  private final StatusIconGroup iconTray;

  protected StatusIconBase(
      Context context,
      View trayStub,
      StatusIconTrayUiTheme theme,
      int tintColor,
      Provider3 stateSupplier) {
    this.context = context;
    this.stateSupplier = stateSupplier;
    this.tintColor = tintColor;
    Resources resources = context.getResources();
    // These sizes come from the subclass theme, so the image and text variants lay out icons
    // differently.
    iconSize = resources.getDimensionPixelSize(theme.iconSizeResId);
    singleBarWidth = resources.getDimensionPixelSize(theme.singleSignalBarIconWidthResId);
    doubleBarWidth = resources.getDimensionPixelSize(theme.doubleSignalBarIconWidthResId);
    iconImage = trayStub.findViewById(R.id.data_indicator_icon);
    percentText = trayStub.findViewById(R.id.battery_percent);

    noConnectionIcon =
        new StatusIconHolder(
            "noConnection",
            (ImageView) trayStub.findViewById(R.id.data_indicator_no_connection_icon));
    bluetoothIcon =
        new StatusIconHolder(
            "bluetooth",
            (ImageView) trayStub.findViewById(R.id.data_indicator_bluetooth_icon));
    wifiIcon =
        new StatusIconHolder(
            "wifi",
            (ImageView) trayStub.findViewById(R.id.data_indicator_wifi_icon),
            false);
    cellularIcon =
        new StatusIconHolder(
            "cellular",
            (ImageView) trayStub.findViewById(R.id.data_indicator_cellular_icon));
    volteIcon =
        new StatusIconHolder(
            "imsVolte",
            (ImageView) trayStub.findViewById(R.id.data_indicator_volte_icon));
    nfcIcon =
        new StatusIconHolder(
            "nfc",
            (ImageView) trayStub.findViewById(R.id.data_indicator_nfc_icon));
    alarmIcon =
        new StatusIconHolder(
            "pendingAlarm",
            (ImageView) trayStub.findViewById(R.id.data_indicator_alarm_icon));
    iconTray = new StatusIconGroup(
        context.getResources(),
        (FrameLayout) trayStub.findViewById(R.id.icon_tray),
        Arrays.asList(
          noConnectionIcon,
            bluetoothIcon,
            wifiIcon,
            cellularIcon,
            volteIcon,
            nfcIcon,
            alarmIcon
        ),
        theme
    );
    layeredDrawable = new LayeredSnapshot(context, theme);

    ((ImageView) noConnectionIcon.view).setColorFilter(tintColor);
    ((ImageView) nfcIcon.view).setColorFilter(tintColor);
    ((ImageView) wifiIcon.view).setColorFilter(tintColor);
    ((ImageView) alarmIcon.view).setColorFilter(tintColor);
    ((ImageView) bluetoothIcon.view).setColorFilter(tintColor);
    ((ImageView) cellularIcon.view).setColorFilter(tintColor);
    percentText.setTextColor(tintColor);
    // The data indicator starts with both activity layers dimmed to alpha 128.
    iconImage.setImageDrawable(layeredDrawable.composeLayers(false, false));
    ViewGroup.LayoutParams layoutParams = ((ImageView) this.cellularIcon.view).getLayoutParams();
    // Example: cellular view params of width 30 and height 20 give an offset of 10. That offset
    // goes to CellularIconDrawable along with the icon size and the double-bar width.
    int widthOffset = layoutParams.width - layoutParams.height;
    cellularDrawable =
        new CellularIconDrawable(
            context,
            iconSize,
            doubleBarWidth,
            widthOffset);
    ((ImageView) cellularIcon.view).setImageDrawable(cellularDrawable);
  }

  @Override
  public final void setActiveIcon(int type) {
    // Type 1 selects bluetooth, 2 wifi and 3 cellular. Any other value, including 0, selects null,
    // which clears the active icon.
    StatusIconHolder holder;
    StatusIconGroup tray = iconTray;
    switch (type) {
      case 1:
        holder = bluetoothIcon;
        break;
      case 2:
        holder = wifiIcon;
        break;
      case 3:
        holder = cellularIcon;
        break;
      default:
        holder = null;
        break;
    }

    // A null holder, or one in the group's list, is applied. If it already matches the current
    // selection, nothing changes.
    if (holder == null || tray.icons.contains(holder)) {
      StatusIconHolder view = tray.selectedIcon;
      if (holder != view) {
        // The previous active icon returns to the parent at its saved index and gets back the
        // layout params saved when it became active.
        if (view != null) {
          FrameLayout frameLayout = tray.container;
          View view2 = view.view;
          frameLayout.removeView(view2);
          tray.parent.addView(view2, view.index);
          Preconditions.checkNotNull(view.layoutParams);
          view.view.setLayoutParams(view.layoutParams);
        }
        tray.selectedIcon = holder;
        StatusIconHolder view2 = tray.selectedIcon;
        if (view2 != null) {
          ViewGroup viewGroup = tray.parent;
          View view3 = view2.view;
          viewGroup.removeView(view3);
          ViewGroup.LayoutParams layoutParams = view3.getLayoutParams();
          // The original params are saved before being replaced, so the restore branch can reapply
          // them when this icon stops being active.
          view2.layoutParams = layoutParams;
          // Only width and height carry over into the new frame params. Margins come solely from
          // the rule below.
          FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);

          // The right margin is the icon width plus the spacing for the holder's autoVisible
          // kind.
          if (view2.autoVisible) {
            // Example: an icon width of 20 and spacing of 4 give a right margin of 24. With
            // autoVisible false, the large spacing replaces the 4.
            layoutParams2.rightMargin = tray.dataIndicatorIconWidth + tray.dataIndicatorIconSpacing;
          } else {
            layoutParams2.rightMargin = tray.dataIndicatorIconWidth + tray.dataIndicatorIconLargeSpacing;
          }

          view2.view.setLayoutParams(layoutParams2);
          // The new active icon always goes first in the container.
          tray.container.addView(view2.view, 0);
        }
        // Visibility is refreshed only when the selection actually changed.
        tray.updateVisibility();
        return;
      }
      return;
    }
    // Reached only for a non-null holder that is missing from the group's icon list, so holder is
    // never null here.
    StringBuilder sb = new StringBuilder();
    sb.append("Unknown icon ");
    sb.append(holder.name);
    sb.append(" with view ");
    sb.append(holder.view);
    LogUtil.error("StatusIconVis", sb.toString());
  }

  @Override
  public final void setBatteryLevel( float f, boolean z, CharSequence id, boolean isLowBattery) {
    // z picks one of two battery drawables through getBatteryIcon. The same resource id is stored
    // as the percent text's tag below.
    Drawable mutate = context.getDrawable(getBatteryIcon(z));
    Preconditions.checkNotNull(mutate);
    // Low battery replaces the tint with a fixed color resource, on both the drawable and the
    // percent text.
    if (isLowBattery) {
      mutate.setColorFilter(context.getColor(2131101087), PorterDuff.Mode.SRC_ATOP);
      percentText.setTextColor(context.getColor(2131101087));
    } else {
      mutate.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
      percentText.setTextColor(this.tintColor);
    }
    // Bounds are set to an iconSize square before handing the drawable over. The text variant uses
    // it as a compound drawable, which draws at its preset bounds.
    mutate.setBounds(0, 0, this.iconSize, iconSize);
    setIconDrawable(mutate);
    // Example: f of 0.42 gives level 42 and text "42%" in an English locale. A NaN f rounds to
    // level 0 and produces empty text.
    mutate.setLevel(Math.round(100.0f * f));
    if (Float.isNaN(f)) {
      this.percentText.setText("");
    } else {
      this.percentText.setText(NumberFormat.getPercentInstance().format(f));
    }
    percentText.setContentDescription(id);
    // The tag records the battery resource id that was chosen, which is readable from the view.
    percentText.setTag(Integer.valueOf(getBatteryIcon(z)));
  }

  @Override
  public final void setVolteState(int icon) {
    // State 0 hides the icon, and states 1 and 2 each set their own drawable and show it. Any
    // other value throws IllegalArgumentException back to the caller.
    if (icon == 0) {
      this.volteIcon.setVisible(false);
    } else if (icon == 1) {
      ((ImageView) this.volteIcon.view).setImageDrawable(this.context.getDrawable(2131231315));
      this.volteIcon.setVisible(true);
    } else if (icon == 2) {
      ((ImageView) this.volteIcon.view).setImageDrawable(this.context.getDrawable(2131231526));
      this.volteIcon.setVisible(true);
    } else {
      throw new IllegalArgumentException("Illegal volte icon state.");
    }
  }

  /**
   * Called by setBatteryLevel after the tint and bounds are set and before the level is applied.
   */
  public abstract void setIconDrawable(Drawable drawable);

  /**
   * Ignored by default. TextStatusIconView overrides it to fill its operator label.
   */
  @Override // StatusIconSink interface
  public void setOperatorName(String str) {}

  @Override
  public final void setNoConnectionVisible(boolean isInAirplaneMode) {
    // When the supplier returns true, the icon stays hidden. Otherwise the argument alone decides.
    if ((Boolean) stateSupplier.get()) {
      noConnectionIcon.setVisible(false);
    } else {
      noConnectionIcon.setVisible(isInAirplaneMode);
    }
  }

  @Override
  public final void setNfcEnabled(boolean z) {
    nfcIcon.setVisible(z);
  }

  @Override
  public final void setBluetoothState(boolean isScanning, boolean isConnected) {
    // Connected takes precedence over scanning, and each uses its own image. With both false, the
    // icon is hidden.
    if (isConnected) {
      ((ImageView) bluetoothIcon.view).setImageResource(2131231437);
      bluetoothIcon.setVisible(true);
    } else if (isScanning) {
      ((ImageView) bluetoothIcon.view).setImageResource(2131231439);
      bluetoothIcon.setVisible(true);
    } else {
      bluetoothIcon.setVisible(false);
    }
  }

  @Override
  public final void setAlarmVisible(boolean z) {
    this.alarmIcon.setVisible(z);
  }

  @Override
  public final void setWifiVisible(boolean z) {
    this.wifiIcon.setVisible(z);
  }
  /**
   * Searching always forces the icon visible with a fixed drawable, and it replaces the
   * accessibility text.
   */
  @Override
  public final void setWifiSearching(CharSequence charSequence) {
    ((ImageView) this.wifiIcon.view).setImageResource(2131231387);
    this.wifiIcon.setVisible(true);
    ((ImageView) this.wifiIcon.view).setContentDescription(charSequence);
  }

  /**
   * The level selects the frame of the level-list style drawable and also makes the icon visible.
   */
  @Override
  public final void setWifiLevel(int i, CharSequence charSequence) {
    ((ImageView) this.wifiIcon.view).setImageResource(2131231381);
    this.wifiIcon.setVisible(true);
    ((ImageView) this.wifiIcon.view).setImageLevel(i);
    ((ImageView) this.wifiIcon.view).setContentDescription(charSequence);
  }

  /**
   * Unlike setWifiLevel, this leaves visibility unchanged. The listener calls setWifiVisible(true)
   * right after it.
   */
  @Override
  public final void setWifiConnectedLevel(int i, CharSequence charSequence) {
    ((ImageView) this.wifiIcon.view).setImageResource(2131231388);
    ((ImageView) this.wifiIcon.view).setImageLevel(i);
    ((ImageView) this.wifiIcon.view).setContentDescription(charSequence);
  }

  @Override
  public final void setCellularBars(int icon, int i2, int i3, CharSequence charSequence) {
    // Resetting the width to the single-bar size undoes a previous double-bar width. Reapplying
    // the params makes the view lay out again.
    cellularDrawable.updateCellularSingleBarIcon(icon, i2, i3);
    ImageView imageView = (ImageView) cellularIcon.view;
    imageView.setContentDescription(charSequence);
    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
    layoutParams.width = singleBarWidth;
    imageView.setLayoutParams(layoutParams);
  }

  @Override
  public final void setCellularDoubleBars(int i, int i2, int i3, int i4, CharSequence charSequence) {
    // A fixed resource id is passed along with the voice and data levels and radio icons. The
    // width is then widened to the double-bar size.
    cellularDrawable.updateCellularDoubleBarIcon(2131231260, i, i2, i3, i4);
    ImageView imageView = (ImageView) cellularIcon.view;
    imageView.setContentDescription(charSequence);
    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
    layoutParams.width = doubleBarWidth;
    imageView.setLayoutParams(layoutParams);
  }

  /**
   * Each true flag shows its layer at full alpha, and each false flag dims it.
   */
  @Override
  public final void setDataActivity(boolean dataIn, boolean dataOut) {
    iconImage.setImageDrawable(layeredDrawable.composeLayers(dataIn, dataOut));
  }

  private static int getBatteryIcon(boolean z) {
    return z ? 2131231035 : 2131231036;
  }

  @Override
  public final void hideCellularIcon() {
    this.cellularIcon.setVisible(false);
  }

  @Override
  public final void showCellularIcon() {
    this.cellularIcon.setVisible(true);
  }

  @Override
  public final void setCellularNoService(CharSequence charSequence) {
    // No service reuses the single-bar path with a fixed resource, level 0 and type icon 0, then
    // makes sure the cellular icon is shown.
    setCellularBars(2131231253, 0, 0, charSequence);
    showCellularIcon();
  }
}
