/*
 * Listener whose e() acts on two newState values: 1 cancels the controller's exit timeout and 0
 * calls onScrollSettled on the picker view. Other values are ignored.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

public final class PickerScrollListener extends er {
    final WatchFacePickerView view;

    @Override 
    public final void e(RecyclerView recyclerView, int newState) {
        if (newState == 1) {
            WatchFacePickerController wf = (WatchFacePickerController)view.ambientController.a;
            wf.cancelExitTimeout();
        } else if (newState == 0) {
            view.onScrollSettled();
        }
    }

    public PickerScrollListener(WatchFacePickerView view) {
        this.view = view;
    }
}
