/*
 * Routes one UiModeInputHandler's callbacks to one of four modules, chosen by the type given at
 * construction. Each callback switches on type, casts target to that module, and reads or changes
 * the module's own fields: the tray controller, the launcher presenter, the time-only dialog, or
 * the wet-mode flags. A mode change or fling in the default branch ends wet mode through
 * endWetMode and reports true, and in that branch key-ups are swallowed while wet mode is on. The
 * key callbacks onKeyDown and onGlobalKey return false for every type.
 */
package unnamed;

import android.support.wearable.input.WearableButtons;
import com.google.common.base.Strings;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;


/**
 * Input handler shared by several modules; {@code type} selects which module's behaviour applies.
 */
public final class ModeHandlerAdapter implements UiModeInputHandler {
    /**
     * Selects the target's behaviour: 0 TimeOnlyModeModule, 1 LauncherModule, 3 TrayConfig (5, the
     * watch face picker's handler, is WatchFacePickerModeHandler; 4, the tiles module's handler, is TilesModeHandler), any other value WetModeModule (2, the OOBE
     * module's handler, is OobeModeHandler). The constructors do not check this, so a type that
     * does not match the target throws ClassCastException on the first cast.
     */
    private final int type;
    final Object target;

    /**
     * Broadcasts the end of wet mode, then starts the saved relaunch component if there is one.
     * relaunchRequested ends up true only when startActivity returned without throwing; a null
     * component or ActivityNotFoundException leaves it false, and the failure is logged with the
     * component string, or an empty string if it is null.
     */
    private final void endWetMode() {
        ((WetModeModule) this.target).context.sendBroadcast(new Intent("com.google.android.clockwork.actions.END_WET_MODE"));
        if (((WetModeModule) this.target).relaunchComponent == null) {
            ((WetModeModule) this.target).relaunchRequested = false;
        } else {
            try {
                ((WetModeModule) this.target).context.startActivity(new Intent().setComponent(ComponentName.unflattenFromString(((WetModeModule) this.target).relaunchComponent)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                ((WetModeModule) this.target).relaunchRequested = true;
            } catch (ActivityNotFoundException e) {
                LogUtil.errorWithThrowable("WetModeModule", e, TimerEvent.wrapString(Strings.nullToEmpty(((WetModeModule) this.target).relaunchComponent), "Failed to relaunch '", "' on ending wet mode."));
                ((WetModeModule) this.target).relaunchRequested = false;
            }
        }
        ((WetModeModule) this.target).relaunchComponent = null;
    }

    @Override
    public final boolean onBeforeModeChange(DisplayMode displayMode) {
        // The outcome depends on the type.
        switch (this.type) {
            case 0:
                return false;
            case 1:
                // The launcher presenter alone decides whether the new mode may be entered.
                return ((LauncherModule) this.target).presenter.canEnterMode(displayMode);
            case 3:
                // For the tray, a mode change retracts it without animation, but only while it is
                // in the tray's own mode.
                return applyModeState(displayMode, false);
            default:
                // While wet mode is on, a mode change ends it and is reported as handled.
                // Otherwise it passes through with false.
                if (((WetModeModule) this.target).wetModeOn) {
                    endWetMode();
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean onKeyDown(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 3:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onKeyUp(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        // i is the keycode. z starts true and is cleared in every tray case that does not consume
        // the key.
        int i2 = this.type;
        boolean z = true;
        switch (i2) {
            case 0:
                return false;
            case 1:
                return ((LauncherModule) this.target).presenter.canEnterModeAt(displayMode, i);
            case 3:
                Integer num = ((TrayConfig) this.target).upperBound;
                // The upperBound key retracts the tray with animation only in the tray's mode and
                // only if no scroll gate exists or the gate allows scrolling. For example, in the
                // tray's mode with a null scrollGate, it calls retract(true) and returns true;
                // with a gate that reports scrolling disabled, it returns false.
                if (num != null && i == num.intValue()) {
                    if (displayMode == ((TrayConfig) this.target).mode) {
                        ScrollGate scrollGate = ((TrayConfig) this.target).scrollGate;
                        if (scrollGate == null || scrollGate.isScrollEnabled()) {
                            ((TrayConfig) this.target).controller.retract(true);
                            return true;
                        }
                        z = false;
                    } else {
                        z = false;
                    }
                } else {
                    // For the lowerBound keycode, the key is consumed without any action when
                    // already in the tray's mode. From the watch face, it returns whatever
                    // open reports.
                    Integer num2 = ((TrayConfig) this.target).lowerBound;
                    if (num2 == null || i != num2.intValue()) {
                        return false;
                    }
                    if (displayMode != ((TrayConfig) this.target).mode) {
                        if (displayMode == DisplayMode.MODE_WATCH_FACE) {
                            return ((TrayConfig) this.target).controller.open(true);
                        }
                        z = false;
                    }
                }
                // For the tray, true is left here only when the lowerBound key arrives while
                // already in the tray's mode.
                return z;
            default:
                if (((WetModeModule) this.target).wetModeOn) {
                    Integer valueOf = Integer.valueOf(i);
                    // In wet mode, keycodes listed in EVENT_TYPES pass through with false, and
                    // every other keycode is consumed with true.
                    if (WetModeModule.EVENT_TYPES.contains(valueOf)) {
                        LogUtil.debugFormat("WetModeModule", "Allowing wrist gesture: %d in wet mode.", valueOf);
                        return false;
                    }
                    LogUtil.debugFormat("WetModeModule", "Blocking keycode: %d in wet mode.", valueOf);
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean onGlobalKey(int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 3:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFling(DisplayMode displayMode) {
        int i = this.type;
        boolean z = true;
        switch (i) {
            case 0:
                TimeOnlyModeModule timeOnlyModeModule = (TimeOnlyModeModule) this.target;
                // The dialog is built on the first fling and cached in the module, so later flings
                // only toggle it.
                if (timeOnlyModeModule.dialog == null) {
                    TimeOnlyModeDialog timeOnlyModeDialog = new TimeOnlyModeDialog(timeOnlyModeModule, timeOnlyModeModule.activity);
                    // The icon and message are added only when batteryPercent is non-negative. The
                    // field starts at 0, so before any battery event they show 0.
                    if (timeOnlyModeModule.batteryPercent >= 0) {
                        Drawable drawable = timeOnlyModeModule.activity.getDrawable(R.drawable.quantum_ic_close_gm_grey_24);
                        if (drawable != null) {
                            // mutate() gives this drawable its own state, so the tint and level do
                            // not leak to other users of the same resource.
                            drawable.mutate();
                            TypedArray obtainStyledAttributes = timeOnlyModeModule.activity.obtainStyledAttributes(new int[]{android.R.attr.colorError});
                            try {
                                // Tints with the theme's error colour, or with the fallback if the
                                // attribute is missing.
                                drawable.setTint(obtainStyledAttributes.getColor(0, -65536));
                            } finally {
                                obtainStyledAttributes.recycle();
                            }
                            timeOnlyModeDialog.iconView.setVisibility(View.VISIBLE);
                            timeOnlyModeDialog.iconView.setImageDrawable(drawable);
                            // The level follows the battery percentage, for example 42 for 42%.
                            drawable.setLevel(timeOnlyModeModule.batteryPercent);
                        }
                        timeOnlyModeDialog.setMessage(timeOnlyModeModule.activity.getString(2132018292, Integer.valueOf(timeOnlyModeModule.batteryPercent)));
                    }
                    timeOnlyModeDialog.setTitle(2132018291);
                    timeOnlyModeDialog.setPositiveButton(new DialogButtonListener(timeOnlyModeModule, 0));
                    timeOnlyModeDialog.setNegativeButton(new DialogButtonListener(timeOnlyModeModule, 0));
                    timeOnlyModeDialog.setOnDismissListener(new DismissListener3(timeOnlyModeModule, 1));
                    timeOnlyModeDialog.create();
                    timeOnlyModeModule.dialog = timeOnlyModeDialog;
                }
                // Each fling flips visibility: it shows the dialog if hidden and dismisses it if
                // showing. It always reports the fling as handled.
                if (((TimeOnlyModeModule) this.target).dialog.isShowing()) {
                    ((TimeOnlyModeModule) this.target).dialog.dismiss();
                } else {
                    ((TimeOnlyModeModule) this.target).dialog.show();
                }
                return true;
            case 1:
                // The anchor point is the position reported for this button, or the display centre
                // when there is no button info. For example, a 390×390 display gives (195, 195).
                WearableButtons.ButtonInfo displayBounds = WearableButtons.getButtonInfo(((LauncherModule) this.target).context, 4);
                Point point;
                if (displayBounds != null) {
                    point = new Point((int) displayBounds.x, (int) displayBounds.y);
                } else {
                    DisplayMetrics displayMetrics = ((LauncherModule) this.target).context.getResources().getDisplayMetrics();
                    point = new Point(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2);
                }
                LauncherModule launcherModule = (LauncherModule) this.target;
                // The presenter also gets whether the home activity currently has focus.
                return launcherModule.presenter.canEnterModeFrom(displayMode, point, launcherModule.homeActivityFocused);
            case 3:
                // Same as the mode-change case, but the retract is animated.
                return applyModeState(displayMode, true);
            default:
                if (((WetModeModule) this.target).wetModeOn) {
                    endWetMode();
                    return true;
                }
                return false;
        }
    }

    /**
     * Retracts the tray (animated when z) only in the tray's mode, and reports whether it did so.
     */
    private final boolean applyModeState(DisplayMode displayMode, boolean z) {
        if (displayMode == ((TrayConfig) this.target).mode) {
            ((TrayConfig) this.target).controller.retract(z);
            return true;
        }
        return false;
    }

    public ModeHandlerAdapter(LauncherModule launcherModule, int i) {
        this.type = i;
        this.target = launcherModule;
    }

    public ModeHandlerAdapter(TimeOnlyModeModule timeOnlyModeModule, int i) {
        this.type = i;
        this.target = timeOnlyModeModule;
    }

    public ModeHandlerAdapter(TrayConfig trayConfig, int i) {
        this.type = i;
        this.target = trayConfig;
    }

    public ModeHandlerAdapter(WetModeModule wetModeModule, int i) {
        this.type = i;
        this.target = wetModeModule;
    }
}
