/*
 * Key handler that claims only the main button press, which toggles the module's info dialog. It
 * creates the dialog on first use, then shows it if it is hidden and dismisses it if it is
 * showing. Every other key and focus callback returns false, which leaves those events to other
 * handlers.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

final class TimeOnlyModeOnModule$TimeOnlyModeButtonHandler implements KeyEventHandler {
    private final TimeOnlyModeOnModule module;

    TimeOnlyModeOnModule$TimeOnlyModeButtonHandler(TimeOnlyModeOnModule module) {
        this.module = module;
    }

    @Override
    public final boolean handleHomeFocus(UiMode uiMode) {
        return false;
    }

    @Override
    public final boolean handleKeyDown(UiMode uiMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean handleKeyLongPress(int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean handleMainButtonPress(UiMode uiMode) {
        // The dialog is null on the first press, or after it has been cleared, so a new one is
        // built before use.
        if (module.infoDialog == null) {
            module.infoDialog = module.createDialog();
        }
        if (module.infoDialog.isShowing()) {
            module.infoDialog.dismiss();
        } else {
            module.infoDialog.show();
        }
        return true;
    }

    @Override
    public final boolean handleKeyUp(UiMode uiMode, int i, KeyEvent keyEvent) {
        return false;
    }
}
