/*
 * Builds the sliding tray for the tiles UI mode, dragged in from the left edge. initialize
 * inflates the main layout and hands it, the picker view inside it and a draw-alpha callback to
 * the TrayBasedUiModule setup, which drives the tray from then on. The callback fades and hides a
 * background scrim as the tray's alpha changes. Ambient and screen-off events from the module bus
 * are passed to the base class unchanged.
 */
package com.google.android.clockwork.home.module.verticalwatchfacepicker;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;
import android.view.View;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

public final class VerticalWatchFacePickerModule extends TrayBasedUiModule {
  private Context context;

  public VerticalWatchFacePickerModule(Context context) {
    super(UiMode.MODE_TILES);
    this.context = context;
  }

  @Override
  public void initialize(ModuleBus moduleBus, RootView rootView) {
    // The layout is inflated with no parent, so the tray setup decides where the view is attached
    // in the root view.
    View mainView = View.inflate(context, R.layout.vertical_watchface_picker_main, null);
    super.initializeUiModuleTray(context, moduleBus, rootView, mainView,
        mainView.findViewById(R.id.vertical_watchface_picker), () -> {}, (drawAlpha) -> {
          // The scrim is looked up again on each alpha change rather than cached in a field.
          View scrim = mainView.findViewById(R.id.vertical_watchface_picker_background_scrim);
          DrawUtil.setAcceleratedAlpha(scrim, drawAlpha);
          // Fully transparent removes the scrim from layout: alpha 0 gives GONE, while any other
          // value such as 0.4 gives VISIBLE.
          scrim.setVisibility(drawAlpha == 0 ? View.GONE : View.VISIBLE);
        }, DragDirection.FROM_LEFT, null, null);
  }
  @Override
  public void destroy() {}

  @Subscribe public void onAmbientModeEvent(AmbientEvent event) { super.onAmbientModeEvent(event); }
  @Subscribe public void onScreenOffEvent(ScreenOffEvent event) { super.onScreenOffEvent(event); }

  @Override
  public void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {}
}
