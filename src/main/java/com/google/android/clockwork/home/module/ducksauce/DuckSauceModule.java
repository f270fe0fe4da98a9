/*
 * Inflates the duck sauce layout, swaps the background of its inner layout for a customizable
 * drawable, and hands both views to the tray base class with a scrim callback and a right-hand
 * drag direction. Ambient and screen-off events arrive through bus subscriptions and go straight
 * to the base class. MODE_TILES is passed to the base constructor.
 */
package com.google.android.clockwork.home.module.ducksauce;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.Context;
import android.view.View;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.uimodetray.DragDirection;
import com.google.android.clockwork.home.uimodetray.ScrimUi;
import com.google.android.clockwork.home.uimodetray.TrayBasedUiModule;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

/** A tray-based UI module that shows the duck sauce layout, dragged in from the right. */
public final class DuckSauceModule extends TrayBasedUiModule {
  /**
   * Used both to inflate the layout and to build the replacement background.
   */
  private final Context context;

  public DuckSauceModule(Context context) {
    super(UiMode.MODE_TILES);
    this.context = context;
  }

  @Override
  public void dumpState(IndentingPrintWriter pw, boolean dumpAll) {}

  @Override
  public void initialize(
      ModuleBus moduleBus, RootView rootView) {
    // Inflated without a parent, so no parent layout params apply and the tree is not attached to
    // anything at this point.
    View duckSauceMain = View.inflate(context, R.layout.duck_sauce_main, null);
    final View duckSauceLayout = duckSauceMain.findViewById(R.id.duck_sauce);
    // The current background is passed in, so the returned drawable is built from it.
    duckSauceLayout.setBackground(
        ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDrawable(
            context,
            duckSauceLayout.getBackground()));

    // An empty runnable and null for the last two arguments are passed, so the tray gets no extra
    // behavior for those slots.
    initializeUiModuleTray(
        context,
        moduleBus,
        rootView,
        duckSauceMain,
        duckSauceLayout,
        () -> {},
        new ScrimUi() {
          @Override
          public void setScrimAlpha(float alpha) {
            // The scrim view is looked up on every call rather than cached. An alpha of 0 makes it
            // GONE, so it neither draws nor takes layout space; any other value, such as 0.5,
            // keeps it VISIBLE at that alpha.
            View view = duckSauceMain.findViewById(R.id.duck_sauce_background_scrim);
            DrawUtil.setAcceleratedAlpha(view, alpha);
            view.setVisibility(alpha == 0 ? View.GONE : View.VISIBLE);
          }
        },
        DragDirection.FROM_RIGHT,
        null,
        null);
  }

  @Subscribe
  @Override
  public void onAmbientModeEvent(AmbientEvent event) {
    super.onAmbientModeEvent(event);
  }

  @Subscribe
  @Override
  public void onScreenOffEvent(ScreenOffEvent event) {
    super.onScreenOffEvent(event);
  }

  @Override
  public void destroy() {}
}
