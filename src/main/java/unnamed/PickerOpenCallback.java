/*
 * Opens the picker once the current watch face is loaded, then plays an entry animation. The
 * animation scales the list's RecyclerView from the layout controller's ratio up to full size. If
 * showPicker did not leave the picker open, no animation runs.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

public final class PickerOpenCallback implements WatchFaceLoadedCallback {
    public final WatchFacePickerController controller;
    public final EntryType entryType;
    /**
     * This is passed to showPicker as animatePreviousWatchFace, which sets the controller's
     * deferExit and so holds off the auto-exit timeout.
     */
    public final boolean animate;

    public PickerOpenCallback(WatchFacePickerController controller, EntryType entryType, boolean animate) {
        this.controller = controller;
        this.entryType = entryType;
        this.animate = animate;
    }

    @Override
    public final void onWatchFace(SysUiWatchFaceInfo info) {
        WatchFacePickerController controller = this.controller;
        controller.showPicker(entryType, animate);
        // This covers the cases where showPicker refused to open, for example when the current
        // face is not among the favorites or the UI mode could not be entered.
        if (!controller.pickerOpen) {
            return;
        }
        PickerLayoutController layoutController = controller.picker.layoutController;
        // The list starts at ratio scale and grows to 1.0. For example, a ratio of 0.8 animates
        // from 0.8 to 1.0 over 266 ms, overshooting slightly before settling.
        float ratio = layoutController.ratio;
        layoutController.recyclerView.setScaleX(ratio);
        layoutController.recyclerView.setScaleY(ratio);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(layoutController.recyclerView, "scaleX", new float[]{1.0f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(layoutController.recyclerView, "scaleY", new float[]{1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setInterpolator(PickerLayoutController.overshootInterpolator);
        animatorSet.setDuration(266L);
        // EntryAnimationEndListener receives the layout controller, to act on it when the
        // animation set ends.
        animatorSet.addListener(new EntryAnimationEndListener(layoutController));
        animatorSet.start();
    }
}
