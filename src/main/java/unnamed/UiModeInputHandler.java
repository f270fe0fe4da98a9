package unnamed;

import android.view.KeyEvent;

/**
 * Input and mode-change hooks. Every method except onGlobalKey receives the DisplayMode involved.
 */
public interface UiModeInputHandler {
    boolean onBeforeModeChange(DisplayMode modeName);

    boolean onFling(DisplayMode displayMode);

    boolean onGlobalKey(int keyCode, KeyEvent keyEvent);

    boolean onKeyDown(DisplayMode displayMode, int keyCode, KeyEvent keyEvent);

    boolean onKeyUp(DisplayMode displayMode, int keyCode, KeyEvent keyEvent);

    /** A handler that does not take the main button press leaves it to the next one. */
    default boolean onMainButtonPress(DisplayMode displayMode) {
        return false;
    }
}
