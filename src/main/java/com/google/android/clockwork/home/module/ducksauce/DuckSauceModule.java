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
    // Inflated with no parent, so the view stays detached until the tray setup below places it
    // under the root view.
    View duckSauceMain = View.inflate(context, R.layout.duck_sauce_main, null);
    final View duckSauceLayout = duckSauceMain.findViewById(R.id.duck_sauce);
    // Wraps the background declared in the layout, so any change to the layout's background also
    // changes what gets customized here.
    duckSauceLayout.setBackground(
        ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundDrawable(
            context,
            duckSauceLayout.getBackground()));

    // The main view and the inner duck sauce layout are passed separately. The no-op runnable adds
    // no extra action, and the tray opens by dragging from the right edge.
    initializeUiModuleTray$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TMMUP3LDHIMCSJ1DLINERRIDCNLAQA2ELPJMJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOPB6E9GMQPBNDTP6MBQIDTNN8LJ9CLRJMJ31DPI74RR9CGNNCQB5ESNLCQB5ESTKOOBECHP6UQB45TR6IPBN5TB6IPBN7D66KOBMC4NMOOBECSNL4TBEDPGM4R357D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TQMIRBFCHIN8SJ1F4NL6ORID5MLAQ9R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5T274OB78HKN4PB3EHKMURHR8P662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7CKLC___0$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TMMUP3LDHIMCSJ1DLINERRIDCNKQRR4ELM6AGJLECTKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNMGRRDCKNMQRR4ELM6APJIC5MMATRFE9LIUKJFDTQ5CQB5ESTKOOBECHP6UQB45TR6IPBN5TB6IPBN7D662RJ4E9NMIP1FEPKMATPFAPKMATPR9HL62TJ15TM62RJ75T97ARJEC5H6OP9R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5T9M6SJ9DLAMIEQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABRLD5MMUP35EHP62U9F8HP62PQ4D5P6AORKD5NMSEQ69HGMSP3IDTKM8BRMD5INEBR1CDHMASRJD5H6IR39EHSIUGB3CDIN6SR9C9KMOQBKF576UP3595N6CRP485HM6PBJEDKM4QBCD5Q7IGB3EHKMURHR9HGMSP3IDTKM8BRMD5INEBR1CDHMASRJD5H6IR39EHSIUGB3CDIN6SR9C9KMOQBKF576UP3595N6CRP485HM6PBJEDKM4QBCD5Q7IGB3EHKMURHR55B0____0(
        context,
        moduleBus,
        rootView,
        duckSauceMain,
        duckSauceLayout,
        () -> {},
        new ScrimUi() {
          @Override
          public void setScrimAlpha(float alpha) {
            // Looked up again on every alpha change rather than held in a field.
            View view = duckSauceMain.findViewById(R.id.duck_sauce_background_scrim);
            DrawUtil.setAcceleratedAlpha(view, alpha);
            // Only an alpha of exactly 0 hides the scrim, with GONE. Any positive alpha, however
            // small, keeps it visible.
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

  /**
   * Nothing is released here beyond what the superclass manages.
   */
  @Override
  public void destroy() {}
}
