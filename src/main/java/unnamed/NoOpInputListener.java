/*
 * Input handler whose five callbacks, for mode changes, global keys, key down, key up and flings,
 * all return false without reading their arguments; it holds no state.
 */
package unnamed;

import android.view.KeyEvent;

public final class NoOpInputListener implements UiModeInputHandler {
    @Override
    public final boolean onBeforeModeChange(DisplayMode displayMode) {
        return false;
    }

    @Override
    public final boolean onGlobalKey(int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onKeyDown(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onKeyUp(DisplayMode displayMode, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean onFling(DisplayMode displayMode) {
        return false;
    }
}
