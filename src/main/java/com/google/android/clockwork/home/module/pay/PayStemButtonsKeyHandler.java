package com.google.android.clockwork.home.module.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.SinglePressStemEvent;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/**
 * Stem handler for pay: a double press of stem 1 launches FastPay. A single press is handed on as
 * a {@link SinglePressStemEvent}, once no second press can come, for the regular stem handler.
 */
final class PayStemButtonsKeyHandler implements KeyEventHandler {
    private final ModuleBus moduleBus;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** True while a first stem 1 press waits for a possible second press. */
    boolean stemDoubleTapPending;
    private Runnable pendingSinglePress;
    private boolean longPressed;

    PayStemButtonsKeyHandler(ModuleBus moduleBus, Context context) {
        this.moduleBus = moduleBus;
        this.context = context;
    }

    private static boolean isStem(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_STEM_1 || keyCode == KeyEvent.KEYCODE_STEM_2 || keyCode == KeyEvent.KEYCODE_STEM_3;
    }

    @Override
    public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
        // Tracking the down event lets the framework report a long press.
        if (isStem(keyCode)) {
            event.startTracking();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
        if (!isStem(keyCode)) {
            return false;
        }
        // The release that ends a long press on stem 1 goes to the regular stem handler.
        if (longPressed && keyCode == KeyEvent.KEYCODE_STEM_1) {
            longPressed = false;
            return false;
        }
        if (keyCode != KeyEvent.KEYCODE_STEM_1) {
            handleSinglePressEvent(uiMode, keyCode, event);
            return true;
        }
        if (stemDoubleTapPending) {
            handler.removeCallbacks(pendingSinglePress);
            stemDoubleTapPending = false;
            launchFastPay();
            return true;
        }
        stemDoubleTapPending = true;
        pendingSinglePress = new PayStemSinglePressRunnable(this, uiMode, keyCode, event);
        handler.postDelayed(pendingSinglePress, ViewConfiguration.getDoubleTapTimeout());
        return true;
    }

    @Override
    public boolean handleKeyLongPress(
            int keyCode, KeyEvent event) {
        // Only noted here; the long press itself is left to the other handlers.
        if (keyCode == KeyEvent.KEYCODE_STEM_1) {
            longPressed = true;
        }
        return false;
    }

    @Override
    public boolean handleMainButtonPress(UiMode uiMode) {
        return false;
    }

    @Override
    public boolean handleHomeFocus(UiMode uiMode) {
        return false;
    }

    final void handleSinglePressEvent(UiMode uiMode, int keyCode, KeyEvent event) {
        moduleBus.emit(new SinglePressStemEvent(uiMode, keyCode, event, null, null));
    }

    private void launchFastPay() {
        Intent intent = new Intent("com.google.android.clockwork.home.pay.FAST_PAY")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing is launched when no activity handles FastPay.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent);
        }
    }
}
