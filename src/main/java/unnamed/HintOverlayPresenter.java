package unnamed;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;

/**
 * Shows OOBE hint overlays: showHintOverlay replaces the current overlay after hiding it for
 * hideDuration, postHintOverlay shows one after delay.
 */
public interface HintOverlayPresenter {
    void showHintOverlay(HintOverlay overlay, int hideDuration);

    void postHintOverlay(HintOverlay overlay, long delay);
}
