/*
 * Base for UI modules whose content sits in a UiModeTray. initializeUiModuleTray must run before
 * anything else, because createTrayProxy, gesture and handler registration, and the ambient and
 * screen-off callbacks all dereference the tray field. The tray view is added to the root view
 * with a bring-on-screen callback that opens the tray. Touch filters and key handlers are
 * registered for the watch face mode as well as the module's own mode, so the tray can be reached
 * from the watch face. Subclasses tune behaviour by overriding isScrollable and
 * autoCloseOnAmbient.
 */
package com.google.android.clockwork.home.uimodetray;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.RootView$ChildOnScreenCallback;
import com.google.android.clockwork.home.moduleframework.UiModule;

/**
 * Base class for shade based UiModules.
 */
public abstract class TrayBasedUiModule implements UiModule {
  /**
   * The mode this module's tray belongs to; the handlers registered below compare incoming modes
   * against it.
   */
  private final UiMode uiMode;
  /**
   * Null until initializeUiModuleTray runs.
   */
  public UiModeTray tray;

  public TrayBasedUiModule(UiMode uiMode) {
    this.uiMode = uiMode;
  }

  /**
   * Creates the tray around the second view and wires it to the module bus through a
   * UiBusController. It passes along the open runnable, scrim, drag direction, the float value,
   * the second accessibility action, the two optional key codes and the scroll provider. The first
   * view is then registered with the root view under this module's mode, together with the first
   * accessibility action.
   */
  public final void initializeUiModuleTray$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TMMUP3LDHIMCSJ1DLINERRIDCNLAQA2ELPJMJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOPB6E9GMQPBNDTP6MBQIDTNN8LJ9CLRJMJ31DPI74RR9CGNNCQB5ESNLCQB5ESTKOOBECHP6UQB45TR6IPBN5TB6IPBN7D66KOBMC4NMOOBECSNL4TBEDPGM4R357D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TQMIRBFCHIN8SJ1F4NL6ORID5MLAQ9R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5T274OB78HKN4PB3EHKMURHR8P662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D66KOBMC4NMOOBECSNKIRJKCLJMASHR9HL62TJ15TM62RJ75T4MST35CTIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABRLD5MMUP35EHP62U9FADHN4RRCDH86USR9EHKMURIGE9NNCQB4CLP3MAAM0(Context context, ModuleBus moduleBus, RootView rootView, View view, View view2, Runnable runnable, ScrimUi scrimUi, DragDirection dragDirection, float f, AccessibilityNodeInfo.AccessibilityAction accessibilityAction, AccessibilityNodeInfo.AccessibilityAction accessibilityAction2, Integer num, Integer num2, ScrollPositionProvider scrollPositionProvider) {
    this.tray = new UiModeTray(
        context, new UiModeController$UiBusController(moduleBus),
        this.uiMode,
        view2, runnable,
        scrimUi, dragDirection, f, accessibilityAction2, num, num2, scrollPositionProvider);
    // These final locals pin the callback to this mode and to the tray just created, even if the
    // tray field is later reassigned.
    final UiMode uiMode = this.uiMode;
    final UiModeTray uiModeTray = this.tray;
    rootView.addUiModeView(
        view, uiMode, new RootView$ChildOnScreenCallback() {
          @Override
          public final boolean bringOnScreen() {
            // The root view learns whether the tray actually opened from openTray's return value.
            return uiModeTray.trayEventsHandler.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0
                .openTray(true);
          }
        },
        accessibilityAction);
  }

  /**
   * As the full form, for trays with no open or close key and no scroll position: drags anywhere
   * on the watch face in the opening direction may open the tray.
   */
  public final void initializeUiModuleTray(Context context, ModuleBus moduleBus, RootView rootView, View view, View trayView, Runnable openActionLogger, ScrimUi scrimUi, DragDirection dragDirection, AccessibilityNodeInfo.AccessibilityAction accessibilityAction, AccessibilityNodeInfo.AccessibilityAction accessibilityAction2) {
    // Fills the full form with float 1.0f and null for both key codes and the scroll position
    // provider.
    initializeUiModuleTray$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TMMUP3LDHIMCSJ1DLINERRIDCNLAQA2ELPJMJ33DTMIUPRFDTJMOP9FC5N68SJFD5I2UORCDTHMMTRFE9LIUQ3FDLIIURBFCHQMOPB6E9GMQPBNDTP6MBQIDTNN8LJ9CLRJMJ31DPI74RR9CGNNCQB5ESNLCQB5ESTKOOBECHP6UQB45TR6IPBN5TB6IPBN7D66KOBMC4NMOOBECSNL4TBEDPGM4R357D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TQMIRBFCHIN8SJ1F4NL6ORID5MLAQ9R9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5T274OB78HKN4PB3EHKMURHR8P662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D662RJ4E9NMIP1FEPKMATPFC5HM6PBJEDKM4QBCD5Q7IBQ1CDHMASRJD5H6IR39EHSKSRR4CL4MSPJF4H0M6OR5EDPMIOJ9DHKN8UA1CDQ6IRRE7D66KOBMC4NMOOBECSNKIRJKCLJMASHR9HL62TJ15TM62RJ75T4MST35CTIN4EQCCDNMQBR7DTNMER355TGMSP3IDTKM8BR3DHNM6QRNDTP6MBR8DTMMABRLD5MMUP35EHP62U9FADHN4RRCDH86USR9EHKMURIGE9NNCQB4CLP3MAAM0(context, moduleBus, rootView, view, trayView, openActionLogger, scrimUi, dragDirection, 1.0f, accessibilityAction, accessibilityAction2, null, null, null);
  }

  /** A handle through which other parts open, close and watch this module's tray. */
  public final TrayProxy createTrayProxy() {
    return this.tray.createProxy();
  }

  @Override // com.google.android.clockwork.home.moduleframework.UiModule
  public final void registerGestureRecognizers(GestureRegistry gestureRegistry) {
    // Registering in watch face mode lets drags that start on the watch face reach the tray's
    // touch filter.
    gestureRegistry.registerRecognizer(
        UiMode.MODE_WATCH_FACE,
        this.tray.shadeTouchFilter, 2);
    // A scrollable module gets no tray touch filter in its own mode; only non-scrollable ones
    // register it there as well.
    if (!isScrollable()) {
      gestureRegistry.registerRecognizer(
          this.uiMode,
          this.tray.shadeTouchFilter, 2);
    }
  }

  @Override // com.google.android.clockwork.home.moduleframework.UiModule
  public void registerHandlers(Registrar registrar, Registrar registrar2) {
    // The same key handler is registered in both modes; it decides what to do from the mode it is
    // called with.
    registrar.registerHandler(this.uiMode, this.tray.trayEventsHandler.keyEventHandler, 1);
    registrar.registerHandler(
        UiMode.MODE_WATCH_FACE, this.tray.trayEventsHandler.keyEventHandler, 1);
  }

  /**
   * Only ambient events of type 0 close the tray, and only when autoCloseOnAmbient allows it. It
   * passes false, where the key and accessibility paths pass true.
   */
  public void onAmbientModeEvent(AmbientEvent ambientEvent) {
    if (autoCloseOnAmbient() && ambientEvent.type == 0) {
      this.tray.trayEventsHandler.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.closeTray(false);
    }
  }

  /**
   * Screen off closes the tray regardless of the event's contents, subject to the same
   * autoCloseOnAmbient check.
   */
  public void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
    if (autoCloseOnAmbient()) {
      this.tray.trayEventsHandler.trayPositionController$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FELKMQRR4CLQ74OBP5TA74OBPA1NN6QBKD5NMSGRFDPQ74RRCDHIN4EO_0.closeTray(false);
    }
  }

  /**
   * Defaults to false, so the touch filter is also registered in the module's own mode unless a
   * subclass overrides this.
   */
  public boolean isScrollable() {
    return false;
  }

  /**
   * Defaults to true; a subclass returns false to keep the tray open through ambient mode and
   * screen off.
   */
  public boolean autoCloseOnAmbient() {
    return true;
  }
}
