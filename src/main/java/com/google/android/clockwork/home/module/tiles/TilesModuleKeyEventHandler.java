/*
 * Gives the tiles module its key handling, consuming only the main button press. If the tray is
 * open, a press ends any running tiles session as a button click, and the tray is then asked to
 * close. Home focus, key down, key up and long press all return false and are not handled here.
 */
package com.google.android.clockwork.home.module.tiles;

import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.tiles.TilesController$UiCallbacks;
import com.google.android.clockwork.home.tiles.TilesSessionLogger;
import com.google.common.logging.Cw$CwTilesSessionLog$TilesSessionEvent;

/**
 * Implementation of {@link KeyEventHandler} used by the {@link TilesModule}.
 */
final class TilesModuleKeyEventHandler implements KeyEventHandler {

  private final TilesModule tilesModule;

  /*package*/ TilesModuleKeyEventHandler(TilesModule tilesModule) {
    this.tilesModule = tilesModule;
  }

  @Override
  public boolean handleMainButtonPress(UiMode uiMode) {
    TilesManager tilesManager = tilesModule.tilesManager;
    TilesController$UiCallbacks tilesUiCallbacks = tilesManager.uiCallbacks;
    // With null callbacks, or with the tray already closed, no session is ended, but the close
    // request below still runs.
    if (tilesUiCallbacks != null && tilesUiCallbacks.trayOpen) {
      TilesSessionLogger sessionLogger = tilesUiCallbacks.sessionLogger;
      if (sessionLogger.sessionStarted) {
        sessionLogger.endSession(Cw$CwTilesSessionLog$TilesSessionEvent.BUTTON_CLICK);
      }
      // trayOpen is cleared here directly, in addition to the tray listener clearing it once the
      // tray is fully retracted.
      tilesUiCallbacks.trayOpen = false;
    }
    // Always retract the tray after main button pressed.
    tilesManager.trayProxy.requestCloseTray(true);
    // The main button press is reported as handled on every path.
    return true;
  }

  @Override
  public boolean handleHomeFocus(UiMode uiMode) {
    return false;
  }

  @Override
  public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public boolean handleKeyLongPress(
      int keyCode, KeyEvent event) {
    return false;
  }
}
